/*
 * Gathers the building form of GcjzActivity into its gcjzBean and submits it. Coordinates come
 * from AppConfig, coded selections from each view's tag and free text from each view's text. The
 * address is the only required field: without it a toast is shown and nothing is submitted. Every
 * other field gets an empty string when it is null, empty or the literal "null", and any exception
 * while reading the views ends the click before submitDetail is reached.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class GcjzSaveClickListener
    implements android.view.View.OnClickListener
{

    /**
     * The activity supplies the form views, which are looked up by id on every click, and the
     * gcjzBean, which is filled in place and then submitted.
     */
    final GcjzActivity activity;

    GcjzSaveClickListener(GcjzActivity gcjzActivity)
    {
        activity = gcjzActivity;
    }

    @Override
    public void onClick(View view)
    {
        // One variable serves every field: each findViewById reassigns it, so each check below
        // refers only to the view just looked up.
        TextView fieldView;
        try
        {
            // The coordinates are copied before the address check, so a save rejected for a
            // missing address still leaves them written on the bean.
            activity.gcjzBean.setXzb(AppConfig.xCoordinate);
            activity.gcjzBean.setYzb(AppConfig.yCoordinate);
            // The address view carries two values: its tag goes to setDzbm and its text to
            // setDzmc.
            fieldView = (TextView)activity.findViewById(R.id.address);
            // The string "null" is tested along with null and empty, so a tag set by converting a
            // null to text still counts as missing. For example, a tag of "null" shows the toast
            // and returns here.
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                ToastUtil.show("\u8BF7\u8F93\u5165\u5730\u5740\uFF01");
                return;
            }
            // Reaching this line means the tag is a non-empty string other than "null"; the text
            // is copied without a check of its own.
            activity.gcjzBean.setDzbm(fieldView.getTag().toString());
            activity.gcjzBean.setDzmc(fieldView.getText().toString());
            fieldView = (TextView)activity.findViewById(R.id.jzwmc);
            // From here on, a blank field does not stop the save; it is stored as "". Values are
            // not trimmed, so text made of a single space is stored as a space.
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setJzwmc("");
            } else
            {
                activity.gcjzBean.setJzwmc(fieldView.getText().toString());
            }
            // Text fields like this one are read with getText, and the entered string is stored
            // exactly as typed.
            fieldView = (TextView)activity.findViewById(R.id.jzmjDs);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setJzmjDs("");
            } else
            {
                activity.gcjzBean.setJzmjDs(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.jzcsDs);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setJzcsDs("");
            } else
            {
                activity.gcjzBean.setJzcsDs(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.jzmjDx);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setJzmjDx("");
            } else
            {
                activity.gcjzBean.setJzmjDx(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.jzcsDx);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setJzcsDx("");
            } else
            {
                activity.gcjzBean.setJzcsDx(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.jzgd);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setJzgd("");
            } else
            {
                activity.gcjzBean.setJzgd(fieldView.getText().toString());
            }
            // jzlx, gclx and cqqk are read from the tag rather than the text, so the bean gets
            // whatever value was put in the tag, not the text shown on screen.
            fieldView = (TextView)activity.findViewById(R.id.jzlx);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setJzlx("");
            } else
            {
                activity.gcjzBean.setJzlx(fieldView.getTag().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.gclx);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setGclx("");
            } else
            {
                activity.gcjzBean.setGclx(fieldView.getTag().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.cqqk);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setCqqk("");
            } else
            {
                activity.gcjzBean.setCqqk(fieldView.getTag().toString());
            }
            // cqdw through wyLxdh go back to plain text and use the same blank check as above.
            fieldView = (TextView)activity.findViewById(R.id.cqdw);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setCqdw("");
            } else
            {
                activity.gcjzBean.setCqdw(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.cqLxr);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setCqLxr("");
            } else
            {
                activity.gcjzBean.setCqLxr(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.cqLxdh);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setCqLxdh("");
            } else
            {
                activity.gcjzBean.setCqLxdh(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.wydw);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setWydw("");
            } else
            {
                activity.gcjzBean.setWydw(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.wyLxr);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setWyLxr("");
            } else
            {
                activity.gcjzBean.setWyLxr(fieldView.getText().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.wyLxdh);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))
            {
                activity.gcjzBean.setWyLxdh("");
            } else
            {
                activity.gcjzBean.setWyLxdh(fieldView.getText().toString());
            }
            // sfwxbl begins a run of tag-based fields that continues through sftgjgysxfba.
            fieldView = (TextView)activity.findViewById(R.id.sfwxbl);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setSfwxbl("");
            } else
            {
                activity.gcjzBean.setSfwxbl(fieldView.getTag().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.sftgxfsjsh);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setSftgxfsjsh("");
            } else
            {
                activity.gcjzBean.setSftgxfsjsh(fieldView.getTag().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.sftgxfys);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setSftgxfys("");
            } else
            {
                activity.gcjzBean.setSftgxfys(fieldView.getTag().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.sftgxfsjba);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setSftgxfsjba("");
            } else
            {
                activity.gcjzBean.setSftgxfsjba(fieldView.getTag().toString());
            }
            fieldView = (TextView)activity.findViewById(R.id.sftgjgysxfba);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setSftgjgysxfba("");
            } else
            {
                activity.gcjzBean.setSftgjgysxfba(fieldView.getTag().toString());
            }
            // The task view's tag is stored through setSsrwbh. As with address, the setter is not
            // named after the view id.
            fieldView = (TextView)activity.findViewById(R.id.task);
            if (fieldView.getTag() == null || fieldView.getTag().toString().equals("") || fieldView.getTag().toString().equals("null"))
            {
                activity.gcjzBean.setSsrwbh("");
            } else
            {
                activity.gcjzBean.setSsrwbh(fieldView.getTag().toString());
            }
        }
        catch (Exception e)
        {
            // Any exception, such as an id missing from the layout or a view that is not a
            // TextView, is printed and ends the click. Setters that have already run keep their
            // values on the bean, but nothing is submitted.
            e.printStackTrace();
            return;
        }
        // This runs after the field copy. The early return for a missing address and an exception
        // while copying are the paths that skip it.
        activity.submitDetail(activity.gcjzBean);
    }
}
