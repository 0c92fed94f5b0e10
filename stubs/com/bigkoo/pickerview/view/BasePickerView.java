/**
 * Stand-in for Android-PickerView's BasePickerView: a bottom dialog with a cancel / title /
 * confirm bar over a row of columns. A column is a list whose tapped row becomes its choice;
 * confirm hands the choices to the subclass and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout columns;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        context = options.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The cancel and confirm texts are fixed in this stub, whereas the library's builders let
        // them be set.
        TextView cancel = barText("取消", options.textColorCancel, 16);
        TextView title = barText(options.textContentTitle, 0xFF000000, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", options.textColorConfirm, 16);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });

        columns = new LinearLayout(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));

        // The picker here is always a Dialog. The library instead attaches the picker to the
        // activity's decor view unless it is set to be a dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Called with the confirm view when the user confirms the current choices. */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView barText(String text, int color, int size) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(size);
        return textView;
    }

    /** One column, added to the row on creation; onChange runs after a tap changes the choice. */
    protected class Column extends ListView {

        private final List<String> items = new ArrayList<>();
        private final BaseAdapter adapter;
        private int selected;

        protected Column(final Runnable onChange) {
            super(context);
            setDivider(new ColorDrawable(options.dividerColor));
            setDividerHeight(1);
            adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(0, 16, 0, 16);
                    textView.setText(items.get(position));
                    textView.setTextSize(options.textSizeContent);
                    textView.setTextColor(position == selected ? options.textColorCenter : 0xFFA8A8A8);
                    return textView;
                }
            };
            setAdapter(adapter);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(position);
                    if (onChange != null) {
                        onChange.run();
                    }
                }
            });
            columns.addView(this, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        protected void setItems(List<String> newItems, int position) {
            items.clear();
            items.addAll(newItems);
            select(position);
        }

        protected int getSelected() {
            return selected;
        }

        private void select(int position) {
            selected = Math.max(0, Math.min(position, items.size() - 1));
            adapter.notifyDataSetChanged();
            setSelection(selected);
        }
    }
}
