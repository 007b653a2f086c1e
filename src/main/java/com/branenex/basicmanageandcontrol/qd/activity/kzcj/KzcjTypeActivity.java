/*
 * Shows a menu of buttons and wires each one to a listener class in this package that starts
 * another activity, finishes this one, or does nothing. initLayout sets the content view, and
 * initViews stores each widget in a field and hides three of them. initListeners then attaches one
 * listener per button and passes this activity so each listener can use its context and
 * startActivity. initListeners needs initViews to have run first, because the button fields stay
 * null until then.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class KzcjTypeActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleView;
    private Button zgdButton;
    private Button gcjzButton;
    private Button trsyButton;
    private Button cbxxButton;
    private Button ycmxxButton;
    private Button tbdButton;
    private Button tccButton;
    private Button sfdxButton;
    //社区消防站
    private Button sqxfzButton;
    private Button xfzddwButton;
    private Button xfzdzdButton;
    //消火栓
    private Button xhsButton;

    @Override
    public void initLayout() {
        // The layout resource is handed to a HelpView together with a fixed string equal to this
        // class's name, and that HelpView becomes the whole content view.
        setContentView(new HelpView(context, R.layout.activity_kzcs_layout, "KzcjTypeActivity", "小助手"));
    }

    @Override
    public void initViews() {
        // findViewById returns null for an id the inflated layout lacks, so later calls such as
        // setText or setVisibility would then throw.
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("扩展采集");
        zgdButton = (Button) findViewById(R.id.zgd);
        gcjzButton = (Button) findViewById(R.id.gcjz);
        trsyButton = (Button) findViewById(R.id.trsy);

        sqxfzButton = (Button) findViewById(R.id.sqxfz);
        xfzddwButton = (Button) findViewById(R.id.xfzddw);
        xfzdzdButton = (Button) findViewById(R.id.xfzdzd);
        xhsButton = (Button) findViewById(R.id.xhs);

        tccButton = (Button) findViewById(R.id.tcc);

        // these entries are hidden
        cbxxButton = (Button) findViewById(R.id.cbxx);
        cbxxButton.setVisibility(View.GONE);

        ycmxxButton = (Button) findViewById(R.id.ycmxx);
        ycmxxButton.setVisibility(View.GONE);

        tbdButton = (Button) findViewById(R.id.tbd);
        tbdButton.setVisibility(View.GONE);

        // Looked up after the hidden block but left visible, and initListeners needs it to be
        // non-null.
        sfdxButton = (Button) findViewById(R.id.sfdx);
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new FinishClickListener(this));
        sfdxButton.setOnClickListener(new SfdxListClickListener(this));
        zgdButton.setOnClickListener(new ZgdListClickListener(this));
        gcjzButton.setOnClickListener(new GcjzClickListener(this));
        trsyButton.setOnClickListener(new TrsyClickListener(this));

        sqxfzButton.setOnClickListener(new SqxfzClickListener(this));
        xfzddwButton.setOnClickListener(new XfzddwClickListener(this));
        xfzdzdButton.setOnClickListener(new XfzdzdClickListener(this));
        xhsButton.setOnClickListener(new XhsClickListener(this));

        tccButton.setOnClickListener(new TccClickListener(this));

        // The three hidden buttons still get listeners, so making one visible again restores its
        // action; tbd gets a listener that does nothing.
        cbxxButton.setOnClickListener(new CbxxClickListener(this));
        ycmxxButton.setOnClickListener(new YcmxxClickListener(this));
        tbdButton.setOnClickListener(new EmptyClickListener(this));

    }
}
