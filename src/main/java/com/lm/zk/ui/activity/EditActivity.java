/*
 * Collects a user's name, age, sex and identity, checks them and stores them in the private "data"
 * SharedPreferences, then returns to the main screen's third tab. The two radio groups only record
 * the chosen labels in the sex and status fields. The confirm button reads both text fields and
 * requires all four values, with age an integer from 10 to 60. It then writes the four strings
 * and, after a two-second delay, starts HandleMainActivity with fragmentNum "3" and finishes.
 */
package com.lm.zk.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lm.zk.EditBinding;
import com.lm.zk.R;

/**
 * 完善用户信息
 */
public class EditActivity extends AppCompatActivity {

    private EditBinding editBinding;
    /**
     * sex and status stay null until a button in their group is checked; name and age are filled
     * only when confirm passes the emptiness check.
     */
    private String name,age,sex,status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editBinding = DataBindingUtil.setContentView(this,R.layout.activity_edit);

        editBinding.ivEditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择性别
        editBinding.rgEditSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other id leaves sex unchanged; the status group below works the same way.
                switch (checkedId){
                    case R.id.rb_edit_men:
                        sex = "男";
                        break;
                    case R.id.rb_edit_women:
                        sex = "女";
                        break;
                }
            }
        });

        //选择身份
        editBinding.rgEditStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_edit_student:
                        status = "学生";
                        break;
                    case R.id.rb_edit_isnotstudent:
                        status = "非学生";
                        break;
                }
            }
        });

        //点击
        editBinding.btnEditSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats the null sex or status left before any radio choice as
                // empty, so an unchosen group blocks saving.
                if(TextUtils.isEmpty(editBinding.edEditName.getText().toString()) || TextUtils.isEmpty(editBinding.edEditAge.getText().toString()) ||
                        TextUtils.isEmpty(sex) || TextUtils.isEmpty(status)){
                    Toast.makeText(EditActivity.this,"请输入完整信息",Toast.LENGTH_SHORT).show();
                }else{
                    name = editBinding.edEditName.getText().toString();
                    age = editBinding.edEditAge.getText().toString();
                    try{
                        int mage = Integer.parseInt(age);
                        // Both bounds are inclusive: 10 and 60 pass, while 9 or 61 shows the range
                        // message, clears the age field and stops before anything is saved.
                        if(mage < 10 || mage > 60){
                            Toast.makeText(EditActivity.this,"请输入10到60的整数",Toast.LENGTH_SHORT).show();
                            editBinding.edEditAge.setText("");
                            return;
                        }
                    }catch (NumberFormatException e){
                        // Non-numeric input such as "abc" or "12.5" lands here; the same message
                        // is shown, but the field keeps its text.
                        e.printStackTrace();
                        Toast.makeText(EditActivity.this,"请输入10到60的整数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // SplashActivity.setSubView resets these same name, age, sex and status keys
                    // to empty; age is stored as the typed string, not the parsed int.
                    SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("name",name);
                    edit.putString("age",age);
                    edit.putString("sex",sex);
                    edit.putString("status",status);
                    edit.apply();
                    Toast.makeText(EditActivity.this,"信息修改成功",Toast.LENGTH_SHORT).show();
                    //延迟两秒跳转我的页面
                    final Handler handler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // "3" makes HandleMainActivity open the MyFramment tab, and the empty
                            // string is passed as the city extra.
                            HandleMainActivity.startActivity(EditActivity.this,"","3");
                            finish();
                            return false;
                        }
                    });
                    // The Handler binds to the looper of the thread running this click, the main
                    // thread, so the callback runs there after 2000 ms; it ignores the message's
                    // what value of 0.
                    handler.sendEmptyMessageDelayed(0,2000);
                }
            }
        });
    }
}
