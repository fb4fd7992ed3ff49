/*
 * Drives a strip of three tabs (picture, link and file), each a clickable container with a label
 * and an underline. selectTab colors the chosen tab and hides the other underlines, and the
 * constructor shows tab 0 before wiring the clicks. A click does not change the selection itself;
 * it posts a message to the handler given at construction, with what set to 20021 and the tab
 * index in arg1.
 */
package meldaria.aye_aye_paste_android.im.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import dev.utils.app.ViewUtils;

public class SearchTabController implements View.OnClickListener {


    LinearLayout picTab;
    TextView picLabel;
    TextView picLine;
    LinearLayout linkTab;
    TextView linkLabel;
    TextView linkLine;
    LinearLayout fileTab;
    TextView fileLabel;
    TextView fileLine;

    private Activity activity;
    private Window window;
    private Handler handler;

    public SearchTabController(Activity aty, Handler handler) {
        this.activity = aty;
        this.window = aty.getWindow();
        this.handler = handler;
        this.findViews();
        this.selectDefaultTab();
        this.bindClickListeners();
    }

    /**
     * Any failure, such as a null label from a failed lookup, is ignored and leaves the color as
     * it was.
     */
    private void setTabTextColor(boolean selected, TextView tv) {
        try {
            int color = this.activity.getResources().getColor(selected ? R.color.c_29cda0 : R.color.color_33);
            tv.setTextColor(color);
        } catch (Exception e) {
        }
    }

    private void bindClickListeners() {
        // If a tab is null, the call on it throws, and because the exception is swallowed the tabs
        // after it stay unbound.
        try {
            this.picTab.setOnClickListener(this);
            this.linkTab.setOnClickListener(this);
            this.fileTab.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    private void selectDefaultTab() {
        this.selectTab(0);
    }

    private void findViews() {
        // Views are taken from the activity window; an exception stops the lookup and leaves the
        // later fields null.
        if (this.window != null) {
            try {
                this.picTab = (LinearLayout) this.window.findViewById(R.id.iist_pic_linear);
                this.picLabel = (TextView) this.window.findViewById(R.id.iist_pic_tv);
                this.picLine = (TextView) this.window.findViewById(R.id.iist_pic_line);
                this.linkTab = (LinearLayout) this.window.findViewById(R.id.iist_link_linear);
                this.linkLabel = (TextView) this.window.findViewById(R.id.iist_link_tv);
                this.linkLine = (TextView) this.window.findViewById(R.id.iist_link_line);
                this.fileTab = (LinearLayout) this.window.findViewById(R.id.iist_file_linear);
                this.fileLabel = (TextView) this.window.findViewById(R.id.iist_file_tv);
                this.fileLine = (TextView) this.window.findViewById(R.id.iist_file_line);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The given message is sent as it is, and MSG_ID is used only when msg is null; with no
     * handler nothing happens.
     */
    private void postMessage(Message msg, final int MSG_ID) {
        if (this.handler != null) {
            if (msg == null) {
                this.handler.sendEmptyMessage(MSG_ID);
            } else {
                this.handler.sendMessage(msg);
            }
        }
    }

    public void selectTab(int index) {
        // Resets all three tabs to the unselected color with hidden underlines first, so exactly
        // one tab is marked for an index from 0 to 2 and none for any other index.
        ViewUtils.setVisibilitys(false,
                this.picLine, this.linkLine, this.fileLine);

        this.setTabTextColor(false, this.picLabel);
        this.setTabTextColor(false, this.linkLabel);
        this.setTabTextColor(false, this.fileLabel);

        if (index == 0) {
            this.setTabTextColor(true, this.picLabel);
            ViewUtils.setVisibility(true, this.picLine);
        } else if (index == 1) {
            this.setTabTextColor(true, this.linkLabel);
            ViewUtils.setVisibility(true, this.linkLine);
        } else if (index == 2) {
            this.setTabTextColor(true, this.fileLabel);
            ViewUtils.setVisibility(true, this.fileLine);
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh message is built for each click, and clicks on views other than the three tabs
        // send nothing.
        Message msg = new Message();
        msg.what = 20021;
        switch (v.getId()) {
            case R.id.iist_pic_linear:
                msg.arg1 = 0;
                this.postMessage(msg, -1);
                break;
            case R.id.iist_link_linear:
                msg.arg1 = 1;
                this.postMessage(msg, -1);
                break;
            case R.id.iist_file_linear:
                msg.arg1 = 2;
                this.postMessage(msg, -1);
                break;
            default:
                break;
        }
    }
}
