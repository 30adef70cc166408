/*
 * Math-problem dismiss screen built on DismissActivity. onCreate binds a custom keypad and builds
 * one addition and one multiplication question, each kept in DismissLog as [first operand, second
 * operand, result], then randomly shows one of them. The keypad listener collects up to six digits
 * in DismissLog's input buffer and mirrors them into answerView. Done compares the typed number
 * with the result of the question shown. A correct answer closes the screen, reports "correct",
 * cancels the notifications and may call vibrate3; a wrong one recolors the answer, reports
 * "error" and keeps the screen open.
 */
package com.allevia.clock.todo.alarm.dismiss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.TimeConstants;
import app.alarm.feature.dismiss.DismissPhase;
import app.alarm.feature.dismiss.monitor.DismissLog;
import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.module.clock.alert.notification.NotificationHelper;
import app.ui.util.AppUtils;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.ArrayList;

import aspect.ViewClickAspect;

/**
 *  <pre/>
 *  Description   : 解决数学问题的解锁
 */
public class SolveMathProblemDismissActivity extends DismissActivity implements DismissPhase {

    public ImageView bgView; // 背景图
    public TextView timeView; // 时间view
    public TextView nameView; // 闹钟名字view
    public TextView questionView;
    public TextView answerView;
    public View answerLineView;

    public TextView oneButton;
    public TextView twoButton;
    public TextView threeButton;
    public TextView fourButton;
    public TextView fiveButton;
    public ImageView deleteButton;
    public TextView sixButton;
    public TextView sevenButton;
    public TextView eightButton;
    public TextView nineButton;
    public TextView zeroButton;
    public ImageView doneButton;
    public DismissLog presenter4;

    public static void start(Context context, Alarm alarm, int from) {
        Intent intent = new Intent(context, SolveMathProblemDismissActivity.class);
        // NEW_TASK allows starting from a non-Activity Context; "ALARM" and "from" are the keys
        // DismissActivity.onCreate reads back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ALARM", alarm);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve_math_problems_dismiss);
        bgView = findViewById(R.id.bg_view);
        // If the background image cannot be decoded for lack of memory, colorAccent is used as a
        // plain background instead.
        try {
            bgView.setImageResource(R.drawable.solve_math_problems_background);
        } catch (OutOfMemoryError e) {
            bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
        timeView = findViewById(R.id.time_view);
        nameView = findViewById(R.id.name_view);
        questionView = findViewById(R.id.question_view);
        answerView = findViewById(R.id.answer_view);
        answerLineView = findViewById(R.id.answer_line_view);
        oneButton = findViewById(R.id.one_view);
        // All twelve keys (ten digits, delete and done) share keypadListener, which tells them
        // apart by view id; a new key needs both a listener here and a matching case in the
        // switch.
        oneButton.setOnClickListener(keypadListener);
        twoButton = findViewById(R.id.two_view);
        twoButton.setOnClickListener(keypadListener);
        threeButton = findViewById(R.id.three_view);
        threeButton.setOnClickListener(keypadListener);
        fourButton = findViewById(R.id.four_view);
        fourButton.setOnClickListener(keypadListener);
        fiveButton = findViewById(R.id.five_view);
        fiveButton.setOnClickListener(keypadListener);
        deleteButton = findViewById(R.id.delete_view);
        deleteButton.setOnClickListener(keypadListener);
        sixButton = findViewById(R.id.six_view);
        sixButton.setOnClickListener(keypadListener);
        sevenButton = findViewById(R.id.seven_view);
        sevenButton.setOnClickListener(keypadListener);
        eightButton = findViewById(R.id.eight_view);
        eightButton.setOnClickListener(keypadListener);
        nineButton = findViewById(R.id.nine_view);
        nineButton.setOnClickListener(keypadListener);
        zeroButton = findViewById(R.id.zero_view);
        zeroButton.setOnClickListener(keypadListener);
        doneButton = findViewById(R.id.done_view);
        doneButton.setOnClickListener(keypadListener);
        onTimeout(); // 主动触发一次
        // DismissLog holds the question lists, the input buffer and the isAddition flag that the
        // listener reads; it is filled before onCreate returns, so it is ready when the first
        // click arrives on the main thread.
        presenter4 = new DismissLog(this);
        Integer value = TimeConstants.initialValue;
        Alarm alarm = presenter.alarm;
        if (alarm != null && !TextUtils.isEmpty(alarm.getName())) {
            String name = alarm.getName();
            ((SolveMathProblemDismissActivity) presenter4.view).nameView.setText(name);
        }

        // 乘法题
        int multiplier = AppUtils.randomInt(2, 20);
        // Example: multiplier 7 and multiplicand 3 store the list [7, 3, 21] and, if this question
        // is chosen, show "7*3=?"; index 2 holds the product that Done checks against.
        int multiplicand = AppUtils.randomInt(2, 5);
        ArrayList<Integer> multiplyQuestion = new ArrayList<>(4);
        multiplyQuestion.add(Integer.valueOf(multiplier));
        multiplyQuestion.add(Integer.valueOf(multiplicand));
        multiplyQuestion.add(Integer.valueOf(multiplier * multiplicand));
        presenter4.multiplyQuestion = multiplyQuestion;

        // 加法题
        int augend = AppUtils.randomInt(1, 20);
        // Example: augend 12 and addend 15 store [12, 15, 27] and, if chosen, show "12+15=?";
        // index 2 holds the sum.
        int addend = AppUtils.randomInt(10, 20);
        ArrayList<Integer> additionQuestion = new ArrayList<>(4);
        additionQuestion.add(Integer.valueOf(augend));
        additionQuestion.add(Integer.valueOf(addend));
        additionQuestion.add(Integer.valueOf(augend + addend));
        presenter4.additionQuestion = additionQuestion;

        // A fresh empty buffer means Done does nothing until at least one digit has been typed.
        presenter4.input = new StringBuffer();
        // A result of 1 picks the addition question and any other value picks multiplication; both
        // lists are built either way, and isAddition records which one is shown so Done compares
        // against the right result.
        if (AppUtils.randomInt(1, 2) == 1) {
            presenter4.isAddition = true;
            StringBuffer question = new StringBuffer().append(presenter4.additionQuestion.get(0)).append("+")
                    .append(presenter4.additionQuestion.get(1)).append("=").append("?");
            ((SolveMathProblemDismissActivity) presenter4.view).questionView.setText(question.toString());
        } else {
            presenter4.isAddition = false;
            StringBuffer question = new StringBuffer().append(presenter4.multiplyQuestion.get(0)).append("*")
                    .append(presenter4.multiplyQuestion.get(1)).append("=").append("?");
            ((SolveMathProblemDismissActivity) presenter4.view).questionView.setText(question.toString());
        }
    }

    public View.OnClickListener keypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewClickAspect.recordClick(v);
            // Every key press first restores the default color of the text and underline, clearing
            // the error color from a wrong answer as soon as the user edits.
            answerView.setTextColor(ContextCompat.getColor(SolveMathProblemDismissActivity.this, R.color.default_font_color));
            answerLineView.setBackgroundColor(ContextCompat.getColor(SolveMathProblemDismissActivity.this, R.color.default_font_color));
            // 数字键最多输入6位
            switch (v.getId()) {
                case R.id.one_view :
                    // Each digit case appends only while the buffer holds fewer than six
                    // characters, so a seventh press is ignored; e.g. after 1,2,3,4,5,6 the buffer
                    // reads "123456" and pressing 7 changes nothing.
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(1);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.two_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(2);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.three_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(3);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.four_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(4);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.five_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(5);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.six_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(6);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.seven_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(7);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.eight_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(8);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.nine_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(9);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.zero_view :
                    if (presenter4.input.length() < 6) {
                        presenter4.input.append(0);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                    }
                    break;
                case R.id.delete_view :
                    // Delete removes the last character and shows the rest, e.g. "125" becomes
                    // "12"; on an empty buffer nothing is removed and the view is just set to
                    // empty text.
                    if (presenter4.input.length() > 0) {
                        StringBuffer input = presenter4.input;
                        input.deleteCharAt(input.length() - 1);
                        ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText(presenter4.input.toString());
                        break;
                    }
                    ((SolveMathProblemDismissActivity) presenter4.view).answerView.setText("");
                    break;
                // Done on an empty buffer skips the check and simply breaks, leaving the screen as
                // it is.
                case R.id.done_view :
                    // 校验答案
                    if (presenter4.input.length() > 0) {
                        // The buffer only ever holds up to six digit characters, so parsing yields
                        // at most 999999; e.g. "27" becomes 27.
                        long answer = Long.valueOf(presenter4.input.toString());
                        // Because && binds tighter than ||, this reads (addition shown and answer
                        // equals additionQuestion[2]) or (multiplication shown and answer equals
                        // multiplyQuestion[2]); for "7*3=?" only 21 passes, even if the hidden
                        // addition sum differs or matches some other input.
                        if (presenter4.isAddition && answer == presenter4.additionQuestion.get(2).intValue()
                                || !presenter4.isAddition && answer == presenter4.multiplyQuestion.get(2).intValue()) {
                            ((DismissActivity) presenter4.view).finishToHome();
                            // finishToHome only marks the activity as finishing, so the report and
                            // the cleanup after the if block still execute in this click.
                            AppUtils.reportResult("DismssTypeMathResult", "correct");
                        } else {
                            // The wrong-answer branch recolors text and underline, reports "error"
                            // and breaks before the notification and vibration steps; the buffer
                            // is kept, so the user can delete digits and try again.
                            int errorColor = ContextCompat.getColor(AlarmClockApplication.getContext(), R.color.main_clock_time_color);
                            SolveMathProblemDismissActivity activity = (SolveMathProblemDismissActivity) presenter4.view;
                            activity.answerView.setTextColor(errorColor);
                            activity.answerLineView.setBackgroundColor(errorColor);
                            AppUtils.reportResult("DismssTypeMathResult", "error");
                            break;
                        }
                        // Notifications are cancelled once the answer is right.
                        // Failures are ignored so the vibration check still runs.
                        try {
                            NotificationHelper.cancelNotification();
                            DismissNotifier.cancelNotification();
                        } catch (Exception e) {
                        }
                        // A null alarm, or one set to vibrate, skips vibrate3, matching the rule
                        // on the slide screen.
                        Alarm alarm = ((DismissActivity) presenter4.view).presenter.alarm;
                        if (alarm != null && !alarm.isVibrate()) {
                            AppUtils.vibrate3();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onTimeout() {
        timeView.setText(AppUtils.formatCurrentTime());
    }
}
