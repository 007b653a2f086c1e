/*
 * Builds the task tab by wrapping the activity_tasks layout in a HelpView, hiding the header back
 * button, setting the title and wiring five buttons to their listeners. onCreateView must create
 * the view before initViews looks up children. initListeners must run after that, because it reads
 * the button fields initViews fills.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class TasksFragment extends Fragment {
    /**
     * Root view returned to the framework; every findViewById in initViews runs on it.
     */
    private View view;
    private ImageButton headBackButton;
    private TextView headTitleView;
    private Button processTaskButton;
    private Button acceptTaskButton;
    private Button reviewServiceButton;
    private Button reviewStockButton;
    private Button nwpTaskButton;

    /**
     * Every lookup casts to a concrete widget type, so the layout must declare these ids with
     * matching types or a ClassCastException or NullPointerException follows.
     */
    private void initViews() {
        this.headBackButton = ((ImageButton) this.view
                .findViewById(R.id.head_back));
        // GONE rather than INVISIBLE, so the hidden back button takes no layout space in the
        // header.
        this.headBackButton.setVisibility(View.GONE);

        this.headTitleView = ((TextView) this.view.findViewById(R.id.head_title));
        this.headTitleView.setText("我的任务");

        this.processTaskButton = ((Button) this.view.findViewById(R.id.cltask));
        this.acceptTaskButton = ((Button) this.view.findViewById(R.id.sltask));
        this.reviewServiceButton = ((Button) this.view.findViewById(R.id.shfw));
        this.reviewStockButton = ((Button) this.view.findViewById(R.id.shrk));
        this.nwpTaskButton = ((Button) this.view.findViewById(R.id.nwpfrw));
    }

    /**
     * Each listener receives this fragment and later launches its screen through it, so the
     * fragment must still be attached when a button is tapped.
     */
    private void initListeners() {
        this.processTaskButton.setOnClickListener(new OpenMyTasksListener(this));

        this.acceptTaskButton.setOnClickListener(new OpenApplyTasksListener(this));

        this.reviewServiceButton
                .setOnClickListener(new RentalHouseShortcutListener(this));
        this.reviewStockButton
                .setOnClickListener(new FloatingPopulationShortcutListener(this));

        this.nwpTaskButton.setOnClickListener(new NwpfrwShortcutListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // HelpView is built from the activity, the layout, a key string, a title and a flag, and
        // it serves as the fragment's root.
        this.view = new HelpView(getActivity(), R.layout.activity_tasks,
                "TaskFragment", "小助手", true);
        initViews();
        initListeners();
        return view;
    }
}
