/*
 * Opens a text page for one parking-product agreement passed in as a Serializable extra. The
 * agreement's title goes in the title bar and its body is shown as HTML.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.ProductAgreementBean;
import com.norvador.parking.util.TitleBuilder;

/**
 * 停车产品协议详情：标题为协议名，正文为协议内容（可含 HTML 标签）。
 */
public class AgreementDetailActivity extends BaseActivity {

    public static void actionStart(Context context, ProductAgreementBean agreement) {
        Intent intent = new Intent(context, AgreementDetailActivity.class);
        // The bean travels as a Serializable extra under "agreement", and onCreate reads it back
        // with the same key.
        intent.putExtra("agreement", agreement);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_activity_text_page);
        ProductAgreementBean agreement = (ProductAgreementBean) getIntent().getSerializableExtra("agreement");
        // A missing extra or null fields fall back to a default title and an empty body, so the
        // page still opens.
        String title = agreement == null || agreement.getAgreementTitle() == null ? "协议详情" : agreement.getAgreementTitle();
        String desc = agreement == null || agreement.getAgreementDesc() == null ? "" : agreement.getAgreementDesc();
        new TitleBuilder(this).setTitleText(title).setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView) findViewById(R.id.view_tv_page_text)).setText(Html.fromHtml(desc.replace("\n", "<br/>")));
    }
}
