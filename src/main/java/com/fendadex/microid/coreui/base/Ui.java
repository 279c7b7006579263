/*
 * Static helpers that build the programmatic views used throughout: a vertical column, text,
 * fields and buttons appended to a parent, toasts, and a WebView that reports when a return page
 * is reached. add attaches the view to its parent before setting its text, so each helper creates
 * and places a view in one call.
 */
package com.fendadex.microid.coreui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import java.util.function.BiConsumer;

public final class Ui {
    public static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    /**
     * Generic so callers keep the concrete type, for example a CheckBox they then give a listener.
     */
    public static <T extends TextView> T add(ViewGroup parent, T view, CharSequence text) {
        parent.addView(view);
        view.setText(text);
        return view;
    }

    public static TextView text(ViewGroup parent, CharSequence text) {
        return add(parent, new TextView(parent.getContext()), text);
    }

    public static EditText field(ViewGroup parent, String hint) {
        EditText field = add(parent, new EditText(parent.getContext()), "");
        field.setHint(hint);
        return field;
    }

    /**
     * Trims surrounding whitespace, so a field that holds only spaces reads as empty.
     */
    public static String value(TextView field) {
        return field.getText().toString().trim();
    }

    public static void button(ViewGroup parent, String label, View.OnClickListener onClick) {
        add(parent, new Button(parent.getContext()), label).setOnClickListener(onClick);
    }

    /** A WebView showing url (when given) that keeps its pages; one under returnPrefix that carries status goes to onReturn. */
    public static WebView page(Context context, String url, String returnPrefix, BiConsumer<Integer, Uri> onReturn) {
        WebView page = new WebView(context);
        page.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Uri uri = Uri.parse(url);
                // getQueryParameter throws on opaque URIs such as mailto:, so those are skipped
                // here.
                String status = uri.isHierarchical() ? uri.getQueryParameter("status") : null;
                // onReturn is tested first, so a null returnPrefix is never used. The status must
                // be an integer: status=1 gives 1, while a non-numeric value throws
                // NumberFormatException. This fires when the page starts, before the return page
                // loads.
                if (onReturn != null && status != null && url.startsWith(returnPrefix)) onReturn.accept(Integer.parseInt(status), uri);
            }
        });
        // A null url lets the caller load the first page itself, as AbsCheckoutActivity does with
        // postUrl.
        if (url != null) page.loadUrl(url);
        return page;
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
