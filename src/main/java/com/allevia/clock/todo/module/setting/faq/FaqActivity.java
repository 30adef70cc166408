/*
 * Shows the feedback email address underlined as a link and, when tapped, opens an email app
 * addressed to it through a mailto intent.
 */
package com.allevia.clock.todo.module.setting.faq;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.databinding.SingleTextBinding;
import aspect.ViewClickAspect;

public class FaqActivity extends BaseActivity<SingleTextBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void initView() {
        binding.tvEmail.setText("feedback@mail.example");
        // setFlags replaces the paint's whole flag set with only the underline flag.
        binding.tvEmail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initData() {
        binding.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is first passed to ViewClickAspect, before the email intent is built.
                ViewClickAspect.onViewClicked(v);
                Uri uri = Uri.parse("mailto:feedback@mail.example");
                // ACTION_SENDTO with a mailto URI is matched only by apps that handle email, and
                // the address is prefilled.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No email app is installed to handle the mailto link.
                }
            }
        });
    }
}
