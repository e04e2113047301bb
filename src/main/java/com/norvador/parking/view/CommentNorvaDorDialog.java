/*
 * Shows a modal rating dialog with two five-star rows, three quick-tag buttons and a free-text
 * box, and hands the result to a CommentNorvaDorCallback when confirmed. onCreate binds every view
 * and routes all clicks to the single onClick, which dispatches by view id to selectScore,
 * selectTag, dismissal or submission. The two score fields are the only rating state. selectScore
 * updates them together with the star images, and the confirm branch reads them along with the
 * current text. The close button dismisses without calling the callback.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvador.parking.R;

/**
 * Acts as its own click listener for every clickable view, so a new button needs both a
 * registration in onCreate and a case in onClick.
 */
public class CommentNorvaDorDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    /**
     * Invoked only from the confirm branch of onClick, and before the dialog dismisses.
     */
    private CommentNorvaDorCallback successClick;

    private ImageView img_close;
    private ImageView img_cw_1;
    private ImageView img_cw_2;
    private ImageView img_cw_3;
    private ImageView img_cw_4;
    private ImageView img_cw_5;
    private ImageView img_ba_1;
    private ImageView img_ba_2;
    private ImageView img_ba_3;
    private ImageView img_ba_4;
    private  ImageView img_ba_5;
    private EditText et_content;

    private TextView tv_tag_1;
    private TextView tv_tag_2;
    private TextView tv_tag_3;
    private TextView txt_confirm;

    /**
     * Star ratings in the range 1 to 5. Both start at 5, so confirming without touching any star
     * reports 5 and 5.
     */
    private int cwScore = 5;
    private int baScore = 5;

    /**
     * Quick-tag texts indexed by selectTag. Index 0, 1 and 2 belong to tv_tag_1, tv_tag_2 and
     * tv_tag_3 in that order.
     */
    private String[] TAGS = {"服务好", "态度好", "讲信用"};

    /**
     * Only stores the arguments. Views are looked up in onCreate, which Dialog runs on the first
     * show(), so no view field is usable before the dialog has been shown.
     */
    public CommentNorvaDorDialog(@NonNull Context context, String title, CommentNorvaDorCallback successClick) {
        super(context, R.style.Dialog);
        this.title = title;
        this.successClick = successClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_flash_park);
        // Touching outside and the back key are both disabled, so close and confirm are the only
        // controls in this dialog that close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        txt_confirm = findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(this);

        et_content = findViewById(R.id.et_content);

        tv_tag_1 = findViewById(R.id.tv_tag_1);
        tv_tag_2 = findViewById(R.id.tv_tag_2);
        tv_tag_3 = findViewById(R.id.tv_tag_3);
        tv_tag_1.setOnClickListener(this);
        tv_tag_2.setOnClickListener(this);
        tv_tag_3.setOnClickListener(this);
        // Gives press feedback: white text on one background while the finger is down, and gray
        // text on another when it lifts. Returning false leaves the event to the view's own
        // handling, so the click listener set above still fires and selectTag runs.
        tv_tag_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                TextView v = (TextView)view;
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        v.setTextColor(Color.WHITE);
                        v.setBackgroundResource(R.drawable.bg_login_center);

                        break;
                    case MotionEvent.ACTION_UP:
                        v.setTextColor(Color.parseColor("#7f7f7f"));
                        v.setBackgroundResource(R.drawable.bg_btn_gray);
                        break;
                }
                return false;
            }
        });

        // Same press feedback as tv_tag_1.
        tv_tag_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                TextView v = (TextView)view;
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        v.setTextColor(Color.WHITE);
                        v.setBackgroundResource(R.drawable.bg_login_center);

                        break;
                    case MotionEvent.ACTION_UP:
                        v.setTextColor(Color.parseColor("#7f7f7f"));
                        v.setBackgroundResource(R.drawable.bg_btn_gray);
                        break;
                }
                return false;
            }
        });

        // Same press feedback as tv_tag_1.
        tv_tag_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                TextView v = (TextView)view;
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        v.setTextColor(Color.WHITE);
                        v.setBackgroundResource(R.drawable.bg_login_center);

                        break;
                    case MotionEvent.ACTION_UP:
                        v.setTextColor(Color.parseColor("#7f7f7f"));
                        v.setBackgroundResource(R.drawable.bg_btn_gray);
                        break;
                }
                return false;
            }
        });

        // Each star image is wired to onClick, which maps it to a zero-based position for
        // selectScore.
        img_cw_1 = findViewById(R.id.img_cw_1);
        img_cw_2 = findViewById(R.id.img_cw_2);
        img_cw_3 = findViewById(R.id.img_cw_3);
        img_cw_4 = findViewById(R.id.img_cw_4);
        img_cw_5 = findViewById(R.id.img_cw_5);
        img_cw_1.setOnClickListener(this);
        img_cw_2.setOnClickListener(this);
        img_cw_3.setOnClickListener(this);
        img_cw_4.setOnClickListener(this);
        img_cw_5.setOnClickListener(this);

        img_ba_1 = findViewById(R.id.img_ba_1);
        img_ba_2 = findViewById(R.id.img_ba_2);
        img_ba_3 = findViewById(R.id.img_ba_3);
        img_ba_4 = findViewById(R.id.img_ba_4);
        img_ba_5 = findViewById(R.id.img_ba_5);
        img_ba_1.setOnClickListener(this);
        img_ba_2.setOnClickListener(this);
        img_ba_3.setOnClickListener(this);
        img_ba_4.setOnClickListener(this);
        img_ba_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;

            case R.id.txt_confirm:
                // Reads the text at confirm time, so it holds any tags appended by selectTag plus
                // whatever the user typed. It may be empty.
                String comment = et_content.getText().toString();
                // The callback runs before dismiss, with the scores as last set by selectScore or
                // their default of 5.
                successClick.comment(cwScore, baScore, comment);
                dismiss();
                break;

            case R.id.tv_tag_1:
                selectTag(0);
                break;

            case R.id.tv_tag_2:
                selectTag(1);
                break;

            case R.id.tv_tag_3:
                selectTag(2);
                break;

            // Star n maps to position n - 1, and selectScore adds 1 back to get the score.
            case R.id.img_cw_1:
                selectScore("cw", 0);
                break;

            case R.id.img_cw_2:
                selectScore("cw", 1);
                break;

            case R.id.img_cw_3:
                selectScore("cw", 2);
                break;

            case R.id.img_cw_4:
                selectScore("cw", 3);
                break;

            case R.id.img_cw_5:
                selectScore("cw", 4);
                break;

            case R.id.img_ba_1:
                selectScore("ba", 0);
                break;

            case R.id.img_ba_2:
                selectScore("ba", 1);
                break;

            case R.id.img_ba_3:
                selectScore("ba", 2);
                break;

            case R.id.img_ba_4:
                selectScore("ba", 3);
                break;

            case R.id.img_ba_5:
                selectScore("ba", 4);
                break;
        }
    }

    /**
     * Treats "cw" as the first row and any other string as the second. It stores position + 1 as
     * that row's score, fills stars 1 through position + 1 and empties the rest. For example,
     * position 2 gives a score of 3, with stars 1–3 full and stars 4–5 empty. A position outside 0
     * to 4 still sets the score but leaves the images unchanged.
     */
    private void selectScore(String type, int position)
    {
        if ("cw".equals(type)) {
            cwScore = position + 1;

            if (position == 0) {
                img_cw_1.setImageResource(R.drawable.icon_start_full);
                img_cw_2.setImageResource(R.drawable.icon_nostar);
                img_cw_3.setImageResource(R.drawable.icon_nostar);
                img_cw_4.setImageResource(R.drawable.icon_nostar);
                img_cw_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 1) {
                img_cw_1.setImageResource(R.drawable.icon_start_full);
                img_cw_2.setImageResource(R.drawable.icon_start_full);
                img_cw_3.setImageResource(R.drawable.icon_nostar);
                img_cw_4.setImageResource(R.drawable.icon_nostar);
                img_cw_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 2) {
                img_cw_1.setImageResource(R.drawable.icon_start_full);
                img_cw_2.setImageResource(R.drawable.icon_start_full);
                img_cw_3.setImageResource(R.drawable.icon_start_full);
                img_cw_4.setImageResource(R.drawable.icon_nostar);
                img_cw_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 3) {
                img_cw_1.setImageResource(R.drawable.icon_start_full);
                img_cw_2.setImageResource(R.drawable.icon_start_full);
                img_cw_3.setImageResource(R.drawable.icon_start_full);
                img_cw_4.setImageResource(R.drawable.icon_start_full);
                img_cw_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 4) {
                img_cw_1.setImageResource(R.drawable.icon_start_full);
                img_cw_2.setImageResource(R.drawable.icon_start_full);
                img_cw_3.setImageResource(R.drawable.icon_start_full);
                img_cw_4.setImageResource(R.drawable.icon_start_full);
                img_cw_5.setImageResource(R.drawable.icon_start_full);
            }
        } else {
            // Reached for "ba" and for any other type value. It mirrors the cw branch for the
            // second row.
            baScore = position + 1;
            if (position == 0) {
                img_ba_1.setImageResource(R.drawable.icon_start_full);
                img_ba_2.setImageResource(R.drawable.icon_nostar);
                img_ba_3.setImageResource(R.drawable.icon_nostar);
                img_ba_4.setImageResource(R.drawable.icon_nostar);
                img_ba_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 1) {
                img_ba_1.setImageResource(R.drawable.icon_start_full);
                img_ba_2.setImageResource(R.drawable.icon_start_full);
                img_ba_3.setImageResource(R.drawable.icon_nostar);
                img_ba_4.setImageResource(R.drawable.icon_nostar);
                img_ba_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 2) {
                img_ba_1.setImageResource(R.drawable.icon_start_full);
                img_ba_2.setImageResource(R.drawable.icon_start_full);
                img_ba_3.setImageResource(R.drawable.icon_start_full);
                img_ba_4.setImageResource(R.drawable.icon_nostar);
                img_ba_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 3) {
                img_ba_1.setImageResource(R.drawable.icon_start_full);
                img_ba_2.setImageResource(R.drawable.icon_start_full);
                img_ba_3.setImageResource(R.drawable.icon_start_full);
                img_ba_4.setImageResource(R.drawable.icon_start_full);
                img_ba_5.setImageResource(R.drawable.icon_nostar);
            } else if (position == 4) {
                img_ba_1.setImageResource(R.drawable.icon_start_full);
                img_ba_2.setImageResource(R.drawable.icon_start_full);
                img_ba_3.setImageResource(R.drawable.icon_start_full);
                img_ba_4.setImageResource(R.drawable.icon_start_full);
                img_ba_5.setImageResource(R.drawable.icon_start_full);
            }
        }
    }

    /**
     * Appends the tag to the current text with no separator, so tapping tag 1 then tag 2 on an
     * empty box yields the two tag strings joined together. Repeated taps append the same tag
     * again. position must be 0 to 2 to index TAGS.
     */
    private void selectTag(int position)
    {
        et_content.setText(et_content.getText().toString() + TAGS[position]);
    }
}
