package com.fendadex.microid.coreui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/** Builds the screens' plain views in code. */
public final class Ui {
    private Ui() {
    }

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

    private static <T extends View> T add(ViewGroup parent, T view) {
        parent.addView(view);
        return view;
    }

    public static TextView text(ViewGroup parent, CharSequence text) {
        TextView view = add(parent, new TextView(parent.getContext()));
        view.setText(text);
        return view;
    }

    public static EditText field(ViewGroup parent, String hint) {
        EditText field = add(parent, new EditText(parent.getContext()));
        field.setHint(hint);
        return field;
    }

    public static String value(EditText field) {
        return field.getText().toString().trim();
    }

    public static CheckBox check(ViewGroup parent, String label) {
        CheckBox box = add(parent, new CheckBox(parent.getContext()));
        box.setText(label);
        return box;
    }

    public static Button button(ViewGroup parent, String label, View.OnClickListener onClick) {
        Button button = add(parent, new Button(parent.getContext()));
        button.setText(label);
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
