package com.fendadex.microid.coreui.base;

import android.app.Fragment;
import android.content.Context;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import java.util.*;

public final class Ui {
    public static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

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

    public static String value(TextView field) {
        return field.getText().toString().trim();
    }

    public static void button(ViewGroup parent, String label, View.OnClickListener onClick) {
        add(parent, new Button(parent.getContext()), label).setOnClickListener(onClick);
    }

    public static WebView page(Context context, String url) {
        WebView page = new WebView(context);
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(url);
        return page;
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T args(T fragment, Object... pairs) {
        Bundle args = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof List<?> list) args.putParcelableArrayList((String) pairs[i], new ArrayList<>((List<Parcelable>) list));
            else args.putParcelable((String) pairs[i], (Parcelable) pairs[i + 1]);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
