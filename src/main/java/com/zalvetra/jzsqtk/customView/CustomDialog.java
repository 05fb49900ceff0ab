/*
 * Builds an AlertDialog from a chained Builder. The setters store the title, body, button texts
 * and an OK listener, and creatDialog copies them into a new dialog. The type passed to the
 * Builder decides the buttons: 1 gives only the positive button, and any other value adds a
 * negative one with no listener.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示对话框：type 1 只有确定按钮，其他 type 另有取消按钮
 */
public class CustomDialog extends AlertDialog {

    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private String title;
        private String body;
        /**
         * These defaults apply when setOKText or setCancelText is never called.
         */
        private String okText = "确定";
        private String cancelText = "取消";
        private DialogInterface.OnClickListener okListener;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setOKText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOkOnClickListener(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
            return this;
        }

        public CustomDialog creatDialog() {
            // Each call makes a new dialog, so one Builder can create several dialogs with the
            // same settings.
            CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(body);
            // A button without a listener just closes the dialog.
            dialog.setButton(BUTTON_POSITIVE, okText, okListener);
            // Example: type 1 gives a single okText button, while type 0 or 2 also gets a
            // cancelText button.
            if (type != 1) {
                dialog.setButton(BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
            }
            return dialog;
        }
    }
}
