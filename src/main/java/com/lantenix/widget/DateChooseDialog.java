/*
 * Date picker dialog with year, month and day wheels, built through Builder. The builder splits a
 * dash-separated year-month-day string, or today when that string is empty, into three strings
 * plus wheel indexes, and fills the year, month and day lists. create inflates the layout, loads
 * the lists into the wheels and sets up listeners. The wheel listeners keep years, month and day
 * current. They rebuild the day list when the year or month changes and pull day down to that
 * month's last day. Confirm reports the three strings joined by dashes; cancel dismisses.
 */
package com.lantenix.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateChooseDialog extends Dialog {

    public DateChooseDialog(Context context) {
        super(context);
    }

    public DateChooseDialog(Context context, int theme) {
        super(context, theme);
    }


    public void show() {
        super.show();
    }

    public interface OnPositiveClickListener {
        public void onPositiveClick(DialogInterface dialog, String date);
    }

    @SuppressLint("NewApi")

    public static class Builder {
        /**
         * Current year, month and day strings; the wheel listeners update them and the confirm
         * button joins them.
         */
        private String years;
        private String month;
        private String day;

        private Context context;
        private String title;
        private OnPositiveClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private List<String> yearsItems;
        private List<String> monthItems;
        private List<String> dayItems;
        /**
         * Wheel indexes for the starting date, computed once in the constructor.
         */
        private int yearsSeletion;
        private int monthSeletion;
        private int daySeletion;


        private TextView tvTime;

        private WheelView wheelView1;
        private WheelView wheelView2;
        private WheelView wheelView3;

        private Button positiveButton;
        private Button negativeButton;

        public Builder(Context context, String date) {
            this.context = context;
            yearsItems = new ArrayList<>();
            monthItems = new ArrayList<>();
            dayItems = new ArrayList<>();

            // An empty date falls back to Utility.dateFormatDay of now; the splits below need at
            // least three dash-separated parts.
            if (TextUtils.isEmpty(date)) {
                date = Utility.dateFormatDay(new Date());
            }
            years = date.split("-")[0];
            month = date.split("-")[1];
            day = date.split("-")[2];

            // Years 1970 through 2029, sixty entries.
            for (int i = 1970; i < 2030; i++) {
                yearsItems.add(i + "");
            }

            // Labels are zero-padded: index 0 is "01", index 11 is "12".
            for (int i = 0; i < 12; i++) {
                if (i + 1 < 10) {
                    monthItems.add("0" + (i + 1));
                } else {
                    monthItems.add((i + 1) + "");
                }
            }

            // The first day list is sized from the year and month in date.
            int maxDay = Integer.valueOf(Utility.getMonthMaxDay(years + "-" + month));
            for (int i = 0; i < maxDay; i++) {
                if (i + 1 < 10) {
                    dayItems.add("0" + (i + 1));
                } else {
                    dayItems.add((i + 1) + "");
                }

            }

            // Each index is the value minus the list's first value: "2024-03-15" gives year 54,
            // month 2, day 14.
            yearsSeletion = Integer.valueOf(date.split("-")[0]) - 1970;
            monthSeletion = Integer.valueOf(date.split("-")[1]) - 1;
            daySeletion = Integer.valueOf(date.split("-")[2]) - 1;

        }


        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * yearsSeletion is still counted from 1970, so a replacement list must start at 1970 for
         * the first selection to line up.
         */
        public Builder setYearsItems(List<String> itmes) {
            this.yearsItems = itmes;
            return this;
        }

        public Builder setMonthItems(List<String> itmes) {
            this.monthItems = itmes;
            return this;
        }


        public Builder setPositiveButton(int positiveButtonText, OnPositiveClickListener onPositiveButtonClickListener) {
            this.positiveButtonClickListener = onPositiveButtonClickListener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnPositiveClickListener onPositiveButtonClickListener) {
            this.positiveButtonClickListener = onPositiveButtonClickListener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText) {
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText) {
            return this;
        }


        /**
         * The positive listener must be set before confirm is clicked; title stays null unless
         * setTitle was called.
         */
        public DateChooseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final DateChooseDialog dialog = new DateChooseDialog(context, R.style.dialog_theme);

            View layout = inflater.inflate(R.layout.dialog_datepicker, null);
            tvTime = layout.findViewById(R.id.title);

            wheelView1 = layout.findViewById(R.id.wheelView1);
            wheelView2 = layout.findViewById(R.id.wheelView2);
            wheelView3 = layout.findViewById(R.id.wheelView3);

            positiveButton = layout.findViewById(R.id.sex_btn_confirm);
            negativeButton = layout.findViewById(R.id.sex_btn_cancel);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvTime.setText(title);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the stored strings, not read from the wheels, e.g. "2024-02-29".
                    positiveButtonClickListener.onPositiveClick(dialog, years + "-" + month + "-" + day);
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            wheelView1.setOffset(1);
            wheelView1.setItems(yearsItems);
            wheelView1.setSeletion(yearsSeletion);
            wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    // A new year reloads the months and rebuilds the days for the stored month,
                    // because February's length depends on the year.
                    years = item;

                    wheelView2.setItems(monthItems);
                    int maxDay = Integer.valueOf(Utility.getMonthMaxDay(years + "-" + month));
                    List<String> tempDayItems = new ArrayList<>();
                    for (int i = 0; i < maxDay; i++) {
                        if (i + 1 < 10) {
                            tempDayItems.add("0" + (i + 1));
                        } else {
                            tempDayItems.add((i + 1) + "");
                        }
                    }

                    wheelView3.setItems(tempDayItems);

                    // Clamp: with day "31" and a 29-day month, day becomes "29" and the day wheel
                    // moves to index 28; a day within range keeps its value.
                    if (Integer.valueOf(day) > maxDay) {
                        day = maxDay + "";
                        wheelView3.setSeletion(maxDay - 1);
                    }
                }
            });


            wheelView2.setOffset(1);
            wheelView2.setItems(monthItems);
            wheelView2.setSeletion(monthSeletion);


            wheelView2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    month = item;

                    // Uses the newly picked month with the stored year.
                    int maxDay = Integer.valueOf(Utility.getMonthMaxDay(years + "-" + item));
                    List<String> tempDayItems = new ArrayList<>();
                    for (int i = 0; i < maxDay; i++) {
                        if (i + 1 < 10) {
                            tempDayItems.add("0" + (i + 1));
                        } else {
                            tempDayItems.add((i + 1) + "");
                        }
                    }
                    wheelView3.setItems(tempDayItems);

                    if (Integer.valueOf(day) > maxDay) {
                        day = maxDay + "";
                        wheelView3.setSeletion(maxDay - 1);
                    }


                }
            });
            wheelView3.setOffset(1);
            wheelView3.setItems(dayItems);
            wheelView3.setSeletion(daySeletion);

            wheelView3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    // Only this listener sets day straight from a wheel item; the other two reach
                    // it only through the clamp.
                    day = item;
                }
            });

            dialog.setContentView(layout);

            return dialog;
        }
    }

}
