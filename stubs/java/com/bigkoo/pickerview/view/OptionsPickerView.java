// Stand-in for OptionsPickerView of Bigkoo Android-PickerView 4.x (not on the registry): a dialog
// with up to three linked WheelViews (the second and third show the sub-lists of the wheel before
// them); "确定" reports the three indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Unlike the library, whose picker lays out its own title bar with submit and cancel buttons above
 * the wheels, this stub shows a plain AlertDialog with fixed "确定" and "取消" buttons and the title
 * only when one was set.
 */
public class OptionsPickerView<T> {

    private final PickerOptions mPickerOptions;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private AlertDialog mDialog;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        Context context = pickerOptions.context;
        mWheel1 = newWheel(context);
        mWheel2 = newWheel(context);
        mWheel3 = newWheel(context);
        mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel2();
                notifyChanged();
            }
        });
        mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel3();
                notifyChanged();
            }
        });
        mWheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        mWheel1.setCurrentItem(0);
        mWheel2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        mWheel3.setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        fillWheel2();
    }

    public void show() {
        if (mDialog == null) {
            Context context = mPickerOptions.context;
            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            for (WheelView wheel : new WheelView[]{mWheel1, mWheel2, mWheel3}) {
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(wheels)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mPickerOptions.optionsSelectListener != null) {
                                mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getInitPosition(),
                                        mOptions2Items != null ? mWheel2.getInitPosition() : 0,
                                        mOptions3Items != null ? mWheel3.getInitPosition() : 0, null);
                            }
                        }
                    })
                    .setNegativeButton("取消", null);
            if (mPickerOptions.textContentTitle != null && mPickerOptions.textContentTitle.length() > 0) {
                builder.setTitle(mPickerOptions.textContentTitle);
            }
            mDialog = builder.create();
        }
        mDialog.show();
    }

    private WheelView newWheel(Context context) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        return wheel;
    }

    private void fillWheel2() {
        if (mOptions2Items != null) {
            mWheel2.setAdapter(new ArrayWheelAdapter<>(mOptions2Items.get(mWheel1.getInitPosition())));
            mWheel2.setCurrentItem(0);
        }
        fillWheel3();
    }

    private void fillWheel3() {
        if (mOptions3Items != null) {
            mWheel3.setAdapter(new ArrayWheelAdapter<>(
                    mOptions3Items.get(mWheel1.getInitPosition()).get(mWheel2.getInitPosition())));
            mWheel3.setCurrentItem(0);
        }
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(mWheel1.getInitPosition(),
                    mWheel2.getInitPosition(), mWheel3.getInitPosition());
        }
    }
}
