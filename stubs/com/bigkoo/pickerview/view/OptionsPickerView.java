/**
 * Stand-in for Android-PickerView's OptionsPickerView: one to three linked columns of options
 * (the second lists options2Items of the first's choice, the third those of both); confirm
 * calls OnOptionsSelectListener with the chosen indexes.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private Column column1;
    private Column column2;
    private Column column3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        columns.removeAllViews();
        column1 = new Column(new Runnable() {
            @Override
            public void run() {
                setSelectOptions(column1.getSelected(), 0, 0);
            }
        });
        column2 = options2Items == null ? null : new Column(new Runnable() {
            @Override
            public void run() {
                setSelectOptions(column1.getSelected(), column2.getSelected(), 0);
            }
        });
        column3 = options3Items == null ? null : new Column(null);
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        column1.setItems(texts(options1Items), option1);
        if (column2 != null) {
            column2.setItems(texts(options2Items.get(column1.getSelected())), option2);
        }
        if (column3 != null) {
            column3.setItems(texts(options3Items.get(column1.getSelected()).get(column2.getSelected())), option3);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(column1.getSelected(),
                    column2 == null ? 0 : column2.getSelected(), column3 == null ? 0 : column3.getSelected(), v);
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }
}
