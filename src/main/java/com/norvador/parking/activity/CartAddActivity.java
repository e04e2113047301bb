/*
 * Lets a user enter or edit a car's plate, brand, model and color, then sends it to the server
 * through RetrofitClient. onCreate calls initView, which finds the views and wires click and text
 * listeners. When the launching intent carries a nonzero "type", initView switches to update mode
 * and pre-fills the form; changeLicensePlate then styles the plate type buttons. Plate characters
 * go into up to eight boxes through one shared KeyboardUtil, whose target box and key set
 * changeLicenseTextView moves as each box fills or empties. Brand and model come back from
 * CartBrandListActivity, and choseColor sets the color; addCar checks the plate length for the
 * selected type, calls the add or update endpoint and finishes.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.KeyboardUtil;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnClickListener itself, so one onClick switch handles the plate type buttons, color
 * boxes, plate boxes and confirm button; the title back button and the brand picker use their own
 * anonymous listeners.
 */
public class CartAddActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView tv_normal_plate, tv_new_energy_plate,
            tv_special_plate;//普通车，新能源车，特殊车牌
    /**
     * Visible for new-energy and special plates and hidden for normal ones; changeLicensePlate
     * toggles it.
     */
    private RelativeLayout rl_new_energy_plate_number;
    /**
     * Single-character plate boxes: the seventh is the last box for a normal plate, and addCar
     * reads the eighth only for new-energy and special plates.
     */
    private TextView tv_plate_number_one, tv_plate_number_two, tv_plate_number_three, tv_plate_number_four,
            tv_plate_number_five, tv_plate_number_six, tv_plate_number_seven, tv_plate_number_eight;
    private LinearLayout ll_car_add;//车牌布局
    private TextView tv_chose_brand;
    private TextView tv_color_1, tv_color_2, tv_color_3, tv_color_4, tv_color_5, tv_color_6, tv_color_7, tv_color_8;
    private TextView tv_add_sure;
    private RelativeLayout rl_car_add;
    /**
     * These codes are also sent to addPlateNumber as the plate type and are matched against the
     * "type" intent extra.
     */
    private static final int TYPE_LICENSE_NORMAL = 1;//普通牌照
    private static final int TYPE_LICENSE_NEW_ENERGY = 2;//新能源牌照
    private static final int TYPE_LICENSE_SPECIAL = 3;//特殊牌照

    /**
     * Read from the "type" extra (default 1) in initView and overwritten by changeLicensePlate;
     * the box seven watcher, the keyboard key set and addCar's length check all branch on it.
     */
    private int selectedLicenseType = TYPE_LICENSE_NORMAL;//选中的车牌类型

    private ArrayList<TextView> plateNumberTextViewList = new ArrayList<>();
    /**
     * One keyboard shared by all plate boxes; changeLicenseTextView retargets it, and choseColor,
     * onActivityResult and the update pre-fill hide it.
     */
    private KeyboardUtil keyboardUtil;
    private Intent intent;
    /**
     * Index i pairs with tv_color_(i+1) in choseColor and onClick, and the chosen name is the text
     * sent to the server, so the order must match that mapping.
     */
    private String[] colorNames = {"白色", "黑色", "黄色", "红色", "灰色", "棕色", "蓝色", "其他"};
    /**
     * Defaults to the first name, so a new car is submitted with it even if no color box is
     * tapped; initView highlights a color box only in update mode.
     */
    private String selectColorName = colorNames[0];
    /**
     * Empty until the brand picker returns or update mode fills them from extras; addCar sends
     * whatever they hold.
     */
    private String selectBrandName = "", selectModelName = "";
    /**
     * Set only when the launching intent has a nonzero "type"; addCar then calls updatePlateModel
     * instead of addPlateNumber.
     */
    private boolean isUpdate = false;
    /**
     * The "action" extra; when it equals "edit", the plate type buttons are ignored and
     * changeLicenseTextView returns at once, so no box gets the keyboard through it.
     */
    private String action;

    /**
     * Starts the screen in add mode: only "from" is put, so initView reads a normal plate type
     * from the default, and the update check, whose default is 0, stays false.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CartAddActivity.class);
        intent.putExtra("from", 1);
        context.startActivity(intent);
    }

    /**
     * initView must run first, because it reads selectedLicenseType from the intent and finds the
     * views that changeLicensePlate styles; in the other order those views would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_add);
        mContext = this;
        intent = getIntent();
        initView();
        changeLicensePlate(selectedLicenseType);

    }

    /**
     * Binds every view and listener, creates the keyboard bound to box one and, in update mode,
     * pre-fills brand, color and plate; the keyboard and color views must exist before the
     * pre-fill, because setText on the boxes and choseColor both call into them.
     */
    private void initView() {
        action = intent.getStringExtra("action");
        // Default 1 turns a missing extra into a normal plate, while the update check below uses
        // default 0, so a missing extra means add mode with a normal plate.
        selectedLicenseType = intent.getIntExtra("type", 1);
        //返回键
        new TitleBuilder(CartAddActivity.this)
                .setTitleText("添加车辆")
                .setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });


        rl_car_add = (RelativeLayout) findViewById(R.id.rl_car_add);
        rl_car_add.setOnClickListener(this);
        ll_car_add = (LinearLayout) findViewById(R.id.ll_car_add);
        ll_car_add.setOnClickListener(this);
        rl_new_energy_plate_number = (RelativeLayout) findViewById(R.id.rl_new_energy_plate_number);
        // Hidden at first; changeLicensePlate in onCreate shows it again for types 2 and 3.
        rl_new_energy_plate_number.setVisibility(View.GONE);
        tv_normal_plate = (TextView) findViewById(R.id.tv_normal_plate);
        tv_normal_plate.setOnClickListener(this);
        tv_new_energy_plate = (TextView) findViewById(R.id.tv_new_energy_plate);
        tv_new_energy_plate.setOnClickListener(this);
        tv_special_plate = (TextView) findViewById(R.id.tv_special_plate);
        tv_special_plate.setOnClickListener(this);
        tv_chose_brand = (TextView) findViewById(R.id.tv_chose_brand);
        tv_chose_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; onActivityResult does not check it and reacts only to result
                // code 2.
                Intent intent = new Intent(mContext, CartBrandListActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        tv_plate_number_one = (TextView) findViewById(R.id.tv_plate_number_one);
        tv_plate_number_one.setOnClickListener(this);
        // The watchers give auto-advance: onTextChanged's count is the number of characters just
        // inserted, so 1 means the box was filled and focus moves to the next box, and 0 means it
        // was cleared and focus moves back. Box one only advances, since no box comes before it.
        tv_plate_number_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1) {
                    changeLicenseTextView(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tv_plate_number_two = (TextView) findViewById(R.id.tv_plate_number_two);
        tv_plate_number_two.setOnClickListener(this);
        tv_plate_number_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing box two steps back to box one, which changeLicenseTextView pairs with
                // the province key set.
                if (count == 0) {
                    changeLicenseTextView(1);
                }
                if (count == 1) {
                    changeLicenseTextView(3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_plate_number_three = (TextView) findViewById(R.id.tv_plate_number_three);
        tv_plate_number_three.setOnClickListener(this);
        tv_plate_number_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    changeLicenseTextView(2);
                }
                if (count == 1) {
                    changeLicenseTextView(4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_plate_number_four = (TextView) findViewById(R.id.tv_plate_number_four);
        tv_plate_number_four.setOnClickListener(this);
        tv_plate_number_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    changeLicenseTextView(3);
                }
                if (count == 1) {
                    changeLicenseTextView(5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_plate_number_five = (TextView) findViewById(R.id.tv_plate_number_five);
        tv_plate_number_five.setOnClickListener(this);
        tv_plate_number_five.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    changeLicenseTextView(4);
                }
                if (count == 1) {
                    changeLicenseTextView(6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_plate_number_six = (TextView) findViewById(R.id.tv_plate_number_six);
        tv_plate_number_six.setOnClickListener(this);
        tv_plate_number_six.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    changeLicenseTextView(5);
                }
                if (count == 1) {
                    changeLicenseTextView(7);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_plate_number_seven = (TextView) findViewById(R.id.tv_plate_number_seven);
        tv_plate_number_seven.setOnClickListener(this);
        tv_plate_number_seven.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Box seven is the last box of a normal plate, so it advances to box eight only
                // for new-energy and special types; for a normal plate, clearing it is the only
                // move, back to box six.
                if (selectedLicenseType == TYPE_LICENSE_NEW_ENERGY || selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    if (count == 0) {
                        changeLicenseTextView(6);
                    }
                    if (count == 1) {
                        changeLicenseTextView(8);
                    }
                } else {
                    if (count == 0) {
                        changeLicenseTextView(6);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_plate_number_eight = (TextView) findViewById(R.id.tv_plate_number_eight);
        tv_plate_number_eight.setOnClickListener(this);
        tv_plate_number_eight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Box eight has nothing after it, so only clearing it moves focus back to box
                // seven.
                if (count == 0) {
                    changeLicenseTextView(7);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //确认添加
        tv_add_sure = (TextView) findViewById(R.id.tv_add_sure);
        tv_add_sure.setOnClickListener(this);
        // Starts with box one as its target; it is created before the update pre-fill because the
        // watchers fired by setText and by choseColor both use it.
        keyboardUtil = new KeyboardUtil(this, tv_plate_number_one);
        // Cleared first, so after initView the list holds exactly the eight boxes in order.
        plateNumberTextViewList.clear();
        plateNumberTextViewList.add(tv_plate_number_one);
        plateNumberTextViewList.add(tv_plate_number_two);
        plateNumberTextViewList.add(tv_plate_number_three);
        plateNumberTextViewList.add(tv_plate_number_four);
        plateNumberTextViewList.add(tv_plate_number_five);
        plateNumberTextViewList.add(tv_plate_number_six);
        plateNumberTextViewList.add(tv_plate_number_seven);
        plateNumberTextViewList.add(tv_plate_number_eight);
        //选择颜色
        tv_color_1 = (TextView) findViewById(R.id.tv_color_1);
        tv_color_2 = (TextView) findViewById(R.id.tv_color_2);
        tv_color_3 = (TextView) findViewById(R.id.tv_color_3);
        tv_color_4 = (TextView) findViewById(R.id.tv_color_4);
        tv_color_5 = (TextView) findViewById(R.id.tv_color_5);
        tv_color_6 = (TextView) findViewById(R.id.tv_color_6);
        tv_color_7 = (TextView) findViewById(R.id.tv_color_7);
        tv_color_8 = (TextView) findViewById(R.id.tv_color_8);
        tv_color_1.setOnClickListener(this);
        tv_color_2.setOnClickListener(this);
        tv_color_3.setOnClickListener(this);
        tv_color_4.setOnClickListener(this);
        tv_color_5.setOnClickListener(this);
        tv_color_6.setOnClickListener(this);
        tv_color_7.setOnClickListener(this);
        tv_color_8.setOnClickListener(this);
        // Any nonzero "type" switches to update mode, and that same extra already set
        // selectedLicenseType, so an edited car keeps its plate type. "color" and "num" are
        // trimmed at once, so the caller must send both.
        if (getIntent().getIntExtra("type", 0) != 0) {
            isUpdate = true;
            selectBrandName = getIntent().getStringExtra("brandName");
            selectModelName = getIntent().getStringExtra("modelName");
            selectColorName = getIntent().getStringExtra("color").trim();
            String num = getIntent().getStringExtra("num").trim();
            // Highlights the box whose name equals the stored color; if no name matches, nothing
            // is highlighted and selectColorName keeps the stored text, which addCar then sends
            // unchanged.
            for (int i = 0; i < colorNames.length; i++) {
                if (colorNames[i].equals(selectColorName)) {
                    choseColor(i);
                }
            }
            // Shows brand and model in the picker label and relabels the confirm button, while
            // isUpdate sends the submit to updatePlateModel.
            tv_chose_brand.setText(selectBrandName + " " + selectModelName);
            tv_add_sure.setText("确认修改");
            // Splits the plate into single characters. Older runtimes put an empty element first,
            // which is skipped; box eight is filled when an eighth character remains.
            // Fewer than 7 elements leaves every box empty.
            String[] numbers = num.split("");
            if (numbers.length >= 7) {
                // Worked case without the leading empty element: an 8-character plate gives length
                // 8, k reaches 7 after box seven, and 8 > 7 fills box eight; a 7-character plate
                // gives length 7, so box eight stays empty. With the leading empty element, k
                // starts at 1 and the same counts shift by one.
                int k = numbers[0].isEmpty() ? 1 : 0;
                // Each setText fires that box's watcher, which calls changeLicenseTextView and can
                // show the keyboard; that is why the keyboard is hidden after the last box is
                // filled.
                tv_plate_number_one.setText(numbers[k++]);
                tv_plate_number_two.setText(numbers[k++]);
                tv_plate_number_three.setText(numbers[k++]);
                tv_plate_number_four.setText(numbers[k++]);
                tv_plate_number_five.setText(numbers[k++]);
                tv_plate_number_six.setText(numbers[k++]);
                tv_plate_number_seven.setText(numbers[k++]);
                if (numbers.length > k) {
                    tv_plate_number_eight.setText(numbers[k++]);
                }
            }
            keyboardUtil.hideKeyboard();

        }
    }

    /**
     * Points the shared keyboard at box positon (1 to 8) and shows it. Box one gets the province
     * key set; boxes two to eight get the special key set for special plates and the character set
     * otherwise. Position 0 returns without showing anything, and any other value outside 1 to 8
     * keeps the current target and key set but still shows the keyboard.
     */
    private void changeLicenseTextView(int positon) {
        if ("edit".equals(action))
            return;
        switch (positon) {
            case 0:
                return;
            case 1:
                keyboardUtil.setmTextView(tv_plate_number_one);
                keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_PROVINCE);
                break;
            case 2:
                keyboardUtil.setmTextView(tv_plate_number_two);
                if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_SPECIAL);
                } else {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_CHAR);
                }
                break;
            case 3:
                keyboardUtil.setmTextView(tv_plate_number_three);
                if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_SPECIAL);
                } else {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_CHAR);
                }
                break;
            case 4:
                keyboardUtil.setmTextView(tv_plate_number_four);
                if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_SPECIAL);
                } else {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_CHAR);
                }
                break;
            case 5:
                keyboardUtil.setmTextView(tv_plate_number_five);
                if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_SPECIAL);
                } else {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_CHAR);
                }
                break;
            case 6:
                keyboardUtil.setmTextView(tv_plate_number_six);
                if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_SPECIAL);
                } else {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_CHAR);
                }
                break;
            case 7:
                keyboardUtil.setmTextView(tv_plate_number_seven);
                if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_SPECIAL);
                } else {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_CHAR);
                }
                break;
            case 8:
                keyboardUtil.setmTextView(tv_plate_number_eight);
                if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_SPECIAL);
                } else {
                    keyboardUtil.setKeyboardType(KeyboardUtil.TYPE_CHAR);
                }
                break;
            default:
                break;

        }
        keyboardUtil.showKeyboard();
    }

    private void changeLicensePlate(int position) {
        // Stored first, so the watchers, the key set choice and addCar all see the new type. A
        // value outside 1 to 3 changes only this field and no styling.
        selectedLicenseType = position;
        switch (position) {
            case TYPE_LICENSE_NORMAL:

                // The chosen type gets white text on the selected shape and the other two get
                // green text on the unselected shape; box eight's text is not cleared when
                // switching back to normal, and addCar simply stops reading it.
                tv_normal_plate.setTextColor(Color.parseColor("#ffffff"));
                tv_normal_plate.setBackgroundResource(R.drawable.shape_selected_license_plate_type);
                tv_new_energy_plate.setTextColor(Color.parseColor("#2bb784"));
                tv_new_energy_plate.setBackgroundResource(R.drawable.shape_unselected_license_plate_type);
                tv_special_plate.setTextColor(Color.parseColor("#2bb784"));
                tv_special_plate.setBackgroundResource(R.drawable.shape_unselected_license_plate_type);
                rl_new_energy_plate_number.setVisibility(View.GONE);

                break;
            case TYPE_LICENSE_NEW_ENERGY:
                tv_new_energy_plate.setTextColor(Color.parseColor("#ffffff"));
                tv_new_energy_plate.setBackgroundResource(R.drawable.shape_selected_license_plate_type);
                tv_normal_plate.setTextColor(Color.parseColor("#2bb784"));
                tv_normal_plate.setBackgroundResource(R.drawable.shape_unselected_license_plate_type);

                tv_special_plate.setTextColor(Color.parseColor("#2bb784"));
                tv_special_plate.setBackgroundResource(R.drawable.shape_unselected_license_plate_type);

                rl_new_energy_plate_number.setVisibility(View.VISIBLE);
                break;
            case TYPE_LICENSE_SPECIAL:
                tv_special_plate.setTextColor(Color.parseColor("#ffffff"));
                tv_special_plate.setBackgroundResource(R.drawable.shape_selected_license_plate_type);

                tv_new_energy_plate.setTextColor(Color.parseColor("#2bb784"));
                tv_new_energy_plate.setBackgroundResource(R.drawable.shape_unselected_license_plate_type);

                tv_normal_plate.setTextColor(Color.parseColor("#2bb784"));
                tv_normal_plate.setBackgroundResource(R.drawable.shape_unselected_license_plate_type);

                rl_new_energy_plate_number.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void addCar() {
        int mid = SharePreferenceUtil.readInt(this, "MID");
        // The token sent to addPlateNumber is MID, an underscore and the stored TOKEN, so MID 42
        // with TOKEN "t" gives "42_t"; updatePlateModel gets only mid.
        String token = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");

        // An empty box adds nothing, so a missing character shortens the string and fails the
        // length check below instead of being sent as a gap.
        String licenseNumer = tv_plate_number_one.getText().toString() + tv_plate_number_two.getText().toString() + tv_plate_number_three.getText().toString() + tv_plate_number_four.getText().toString()
                + tv_plate_number_five.getText().toString() + tv_plate_number_six.getText().toString() + tv_plate_number_seven.getText().toString();
        if (selectedLicenseType == TYPE_LICENSE_SPECIAL || selectedLicenseType == TYPE_LICENSE_NEW_ENERGY) {
            licenseNumer = licenseNumer + tv_plate_number_eight.getText().toString();
        }

        // Example: a normal plate with only boxes one to six filled has length 6, not 7, so the
        // toast shows and no request is made; new-energy and special plates need all eight
        // characters. A type outside 1 to 3 skips every check.
        if (selectedLicenseType == TYPE_LICENSE_NORMAL) {
            if (licenseNumer.length() != 7) {
                ToastUtil.showToast(mContext, "请输入正确车牌号");
                return;
            }
        } else if (selectedLicenseType == TYPE_LICENSE_NEW_ENERGY) {
            if (licenseNumer.length() != 8) {
                ToastUtil.showToast(mContext, "请输入正确车牌号");
                return;
            }
        } else if (selectedLicenseType == TYPE_LICENSE_SPECIAL) {
            if (licenseNumer.length() != 8) {
                ToastUtil.showToast(mContext, "请输入正确车牌号");
                return;
            }

        }
        // Both requests subscribe on the io scheduler and deliver results on the main thread, so
        // the toast and finish in onNext run on the UI thread.
        if (isUpdate) {
            RetrofitClient.getInstance().mBaseApiService.updatePlateModel(mid, licenseNumer, selectBrandName, selectModelName, selectColorName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogObserver<RetrofitBaseBean>(CartAddActivity.this) {

                        // Only hands the error to DialogObserver, so the screen stays open on
                        // failure and the form can be sent again.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(RetrofitBaseBean retrofitBaseBean) {
                            super.onNext(retrofitBaseBean);
                            // A null body returns before finish and leaves the screen open; any
                            // non-null body finishes the screen, whether it reports success or
                            // not.
                            if (retrofitBaseBean == null)
                                return;
                            // Both "0000" and "200" count as success; any other code shows the
                            // server's own message instead.
                            if (retrofitBaseBean.getReturncode().equals("0000") || retrofitBaseBean.getReturncode().equals("200")) {
                                showToast("修改成功");
                            } else {
                                showToast(retrofitBaseBean.getReturnmsg());
                            }
                            finish();
                        }
                    });

        } else
            //请求添加车辆
            RetrofitClient.getInstance().mBaseApiService.addPlateNumber(token, mid, selectedLicenseType, licenseNumer, selectBrandName, selectModelName, selectColorName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogObserver<RetrofitBaseBean>(CartAddActivity.this) {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(RetrofitBaseBean retrofitBaseBean) {
                            super.onNext(retrofitBaseBean);
                            if (retrofitBaseBean == null)
                                return;
                            // Same handling as the update branch; this request also carries the
                            // token and the selected plate type, which the update call does not
                            // take.
                            if (retrofitBaseBean.getReturncode().equals("0000") || retrofitBaseBean.getReturncode().equals("200")) {
                                showToast("添加成功");
                            } else {
                                showToast(retrofitBaseBean.getReturnmsg());
                            }
                            finish();
                        }
                    });

    }

    /**
     * Plate type buttons are ignored in the "edit" action, so an edited car's type cannot change.
     * Color box n maps to choseColor(n-1), and plate box n maps to changeLicenseTextView(n), which
     * moves the keyboard to that box.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_sure:
                //添加
                addCar();
                break;
            case R.id.tv_normal_plate:
                if ("edit".equals(action))
                    return;
                changeLicensePlate(TYPE_LICENSE_NORMAL);
                break;
            case R.id.tv_new_energy_plate:
                if ("edit".equals(action))
                    return;
                changeLicensePlate(TYPE_LICENSE_NEW_ENERGY);
                break;
            case R.id.tv_special_plate:
                if ("edit".equals(action))
                    return;
                changeLicensePlate(TYPE_LICENSE_SPECIAL);
                break;
            case R.id.tv_color_1:
                choseColor(0);
                break;
            case R.id.tv_color_2:
                choseColor(1);
                break;
            case R.id.tv_color_3:
                choseColor(2);
                break;
            case R.id.tv_color_4:
                choseColor(3);
                break;
            case R.id.tv_color_5:
                choseColor(4);
                break;
            case R.id.tv_color_6:
                choseColor(5);
                break;
            case R.id.tv_color_7:
                choseColor(6);
                break;
            case R.id.tv_color_8:
                choseColor(7);
                break;

            case R.id.tv_plate_number_one:
                changeLicenseTextView(1);
                break;
            case R.id.tv_plate_number_two:
                changeLicenseTextView(2);
                break;
            case R.id.tv_plate_number_three:
                changeLicenseTextView(3);
                break;
            case R.id.tv_plate_number_four:
                changeLicenseTextView(4);
                break;
            case R.id.tv_plate_number_five:
                changeLicenseTextView(5);
                break;
            case R.id.tv_plate_number_six:
                changeLicenseTextView(6);
                break;
            case R.id.tv_plate_number_seven:
                changeLicenseTextView(7);
                break;
            case R.id.tv_plate_number_eight:
                changeLicenseTextView(8);
                break;
        }
    }

    /**
     * Hides the keyboard, resets all eight color boxes to gray, then highlights the box for
     * position (0 to 7, box position+1) and records its name. A position outside 0 to 7 highlights
     * nothing and then throws at the colorNames lookup, after the boxes were reset.
     */
    private void choseColor(int position) {
        keyboardUtil.hideKeyboard();
        tv_color_1.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_2.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_3.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_4.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_5.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_6.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_7.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_8.setBackgroundResource(R.drawable.bg_btn_gray);
        tv_color_1.setTextColor(Color.parseColor("#7f7f7f"));
        tv_color_2.setTextColor(Color.parseColor("#7f7f7f"));
        tv_color_3.setTextColor(Color.parseColor("#7f7f7f"));
        tv_color_4.setTextColor(Color.parseColor("#7f7f7f"));
        tv_color_5.setTextColor(Color.parseColor("#7f7f7f"));
        tv_color_6.setTextColor(Color.parseColor("#7f7f7f"));
        tv_color_7.setTextColor(Color.parseColor("#7f7f7f"));
        tv_color_8.setTextColor(Color.parseColor("#7f7f7f"));
        if (position == 0) {
            tv_color_1.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_1.setTextColor(Color.parseColor("#2BB784"));
        } else if (position == 1) {
            tv_color_2.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_2.setTextColor(Color.parseColor("#2BB784"));
        } else if (position == 2) {
            tv_color_3.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_3.setTextColor(Color.parseColor("#2BB784"));
        } else if (position == 3) {
            tv_color_4.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_4.setTextColor(Color.parseColor("#2BB784"));
        } else if (position == 4) {
            tv_color_5.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_5.setTextColor(Color.parseColor("#2BB784"));
        } else if (position == 5) {
            tv_color_6.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_6.setTextColor(Color.parseColor("#2BB784"));
        } else if (position == 6) {
            tv_color_7.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_7.setTextColor(Color.parseColor("#2BB784"));
        } else if (position == 7) {
            tv_color_8.setBackgroundResource(R.drawable.bg_green_text_box);
            tv_color_8.setTextColor(Color.parseColor("#2BB784"));
        }
        // The recorded name is what addCar sends as the color, for both the add and the update
        // request.
        selectColorName = colorNames[position];
        Logger.show("add car", "color=" + selectColorName);
    }

    /**
     * Hides the keyboard on any return, then acts only on result code 2 without checking the
     * request code; data is read unguarded, so the picker must return an intent with that code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        keyboardUtil.hideKeyboard();
        if (resultCode == 2) {
            selectBrandName = data.getStringExtra("brandName");
            selectModelName = data.getStringExtra("modelName");
            // The picker's opt-out entry is stored as an empty model name, so the label shows the
            // brand followed by a space and the server receives an empty model.
            if ("没有我的车型或不想选".equals(selectModelName))
                selectModelName = "";
            Logger.show("add car", "brandName=" + selectBrandName + ",modelName=" + selectModelName);
            tv_chose_brand.setText(selectBrandName + " " + selectModelName);
        }
    }

}
