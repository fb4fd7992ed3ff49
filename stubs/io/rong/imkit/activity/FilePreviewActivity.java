// Stand-in for RongCloud IMKit's file screen (action io.rong.imkit.intent.action.openfile): shows the file and opens it in the app for its type.
package io.rong.imkit.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.message.FileMessage;

import java.io.File;

public class FilePreviewActivity extends Activity {
    public static final String ACTION = "io.rong.imkit.intent.action.openfile";

    private FileMessage file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        file = getIntent().getParcelableExtra("FileMessage");
        if (file == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(file.getName());
        TextView size = new TextView(this);
        size.setText(Formatter.formatFileSize(this, file.getSize()));
        Button open = new Button(this);
        open.setText("用其他应用打开");
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        layout.addView(name);
        layout.addView(size);
        layout.addView(open);
        setContentView(layout);
    }

    private void open() {
        // Hands a remote file URL straight to the viewer app without downloading it first, unlike
        // IMKit's file screen, which downloads the file before opening it.
        Uri uri = file.getLocalPath() != null ? file.getLocalPath() : file.getFileUrl();
        if (uri != null && "file".equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(uri.getPath()));
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getType() == null ? "" : file.getType().toLowerCase());
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(view);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
