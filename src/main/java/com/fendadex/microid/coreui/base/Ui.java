package com.fendadex.microid.coreui.base;

import android.content.Context;
import android.view.*;
import android.widget.*;

import java.util.List;

/** Builds the screens' plain views in code. */
public final class Ui {
    public static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    public static ScrollView scroll(View content) {
        ScrollView scroll = new ScrollView(content.getContext());
        scroll.addView(content);
        return scroll;
    }

    public static <T extends TextView> T text(ViewGroup parent, T view, CharSequence text) {
        parent.addView(view);
        view.setText(text);
        return view;
    }

    public static TextView text(ViewGroup parent, CharSequence text) {
        return text(parent, new TextView(parent.getContext()), text);
    }

    public static EditText field(ViewGroup parent, String hint) {
        EditText field = text(parent, new EditText(parent.getContext()), "");
        field.setHint(hint);
        return field;
    }

    public static String value(TextView field) {
        return field.getText().toString().trim();
    }

    public static Button button(ViewGroup parent, String label, View.OnClickListener onClick) {
        Button button = text(parent, new Button(parent.getContext()), label);
        button.setOnClickListener(onClick);
        return button;
    }

    public static ListView list(Context context, List<?> items, AdapterView.OnItemClickListener onTap) {
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(onTap);
        return list;
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
