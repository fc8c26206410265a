/*
 * Shows a modal consent dialog for the platform user agreement and the privacy policy, in a long
 * and a short form, and reports the user's choice to a listener the caller supplies. Each show
 * method inflates its own layout through an anonymous XXDialog. Its convert callback fills the
 * content TextView with styled text in which the two document titles are clickable spans. A tap on
 * either title calls openAgreement, which launches a web screen with the title and address as
 * extras. The cancel and confirm buttons both dismiss the dialog first and then call the matching
 * listener method, if a listener was given.
 */
package com.caltatro.logistics.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caltatro.logistics.R;
import com.caltatro.logistics.activity.WebAgreeMentActivity;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

public class PrivacyDialog {


    /**
     * Long form of the consent dialog, built on dialog_show_privacy1; its body also lists the
     * device permissions requested and the SDK initialisation that follows consent. The activity
     * is captured by the click spans and passed to openAgreement. A null listener is allowed, and
     * then the buttons only close the dialog. The chained calls after construction turn off
     * outside-touch cancel and cancelability, so the two buttons are the intended way out.
     */
    public static void showPrivacyDialog1(Activity context, OnClickPrivcayListener onClickPrivcayListener) {
        //协议弹窗
        new XXDialog(context, R.layout.dialog_show_privacy1) {

            // Works through the holder for the inflated layout, so the three view IDs looked up
            // here must exist in the layout named in the constructor.
            @Override
            public void convert(DialogViewHolder holder) {
                TextView cancel = holder.getView(R.id.dialog_privacy_tv_cancel);
                TextView confirm = holder.getView(R.id.dialog_privacy_tv_confirm_refund);
                TextView contentTv = holder.getView(R.id.dialog_privacy_tv_content);
                //协议点击事件
                SpanUtils.with(contentTv)
                        .append("欢迎使用货运通\n" +
                                " 亲爱的用户，感谢使用货运通！在使用货运通提供的产品和服务前，请您务必仔细阅读并充分理解")
                        .append("《平台用户协议》")
                        .setClickSpan(Color.parseColor("#58D1E0"), false, new View.OnClickListener() {
                            // SpanUtils attaches each click span to the segment appended just
                            // before it, so this one belongs to the user agreement title; the
                            // false flag leaves the link text without an underline.
                            @Override
                            public void onClick(View v) {
                                openAgreement("平台服务协议", "https://docs.example/html/userService.html", context);
                            }
                        })
                        .append("和")
                        .append("《隐私政策》")
                        .setClickSpan(Color.parseColor("#58D1E0"), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same pattern for the privacy policy title appended just before
                                // this span.
                                openAgreement("隐私政策", "https://docs.example/html/privatePolicy.html", context);
                            }
                        })
                        .append("当您同意接受后，我们特依法保护您的个人信息。为了您能正常使用货运通提供的产品或服务，我们会按需获取您设备的一定权限，各权限调取目的说明如下：\n" +
                                "1.设备权限：记录您的手机状态和身份\n" +
                                "2.通讯录权限：方便您快速添加联系人手机号；\n" +
                                "3.存储权限：便于反馈问题或意见时上传图片；\n" +
                                "4.相机权限：便于使用相机拍摄照片；\n" +
                                "在您同意隐私政策以后，我们将进行集成SDK的初始化工作，会收集您的Android-id、 Mac地址、IMEI、 IMS/和应用安装列表，以保障APP正常数据统计和安全风控。\n" +
                                "未经您的单独同意，我们不会主动向任何第三方共享您的个人信息。当您使用一些功能服务时，我们可能会在获得您的明示同意后，从授权第三方处获取、共享或向其提供信息。").create();
                //取消事件
                holder.setOnClick(R.id.dialog_privacy_tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the listener is told, so the callback
                        // runs with this dialog no longer on screen.
                        dismiss();
                        if (onClickPrivcayListener != null) {
                            // Cancel and confirm share this shape; only the listener method called
                            // differs.
                            onClickPrivcayListener.cancelClick();
                        }
                    }
                });
                //确定事件
                holder.setOnClick(R.id.dialog_privacy_tv_confirm_refund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (onClickPrivcayListener != null) {
                            onClickPrivcayListener.confirmClick();
                        }
                    }
                });

            }
        } .setCanceledOnTouchOutside(false)
                .backgroundLight(0.2)
                .showDialog().setCancelAble(false);
    }


    /**
     * Short form on dialog_show_privacy: the text only points to the two documents and asks the
     * user to tap agree. Span and button wiring matches showPrivacyDialog1, so a change to one
     * usually needs the same change here.
     */
    public static void showPrivacyDialog(Activity context, OnClickPrivcayListener onClickPrivcayListener) {
        //协议弹窗
        new XXDialog(context, R.layout.dialog_show_privacy) {

            @Override
            public void convert(DialogViewHolder holder) {
                TextView cancel = holder.getView(R.id.dialog_privacy_tv_cancel);
                TextView confirm = holder.getView(R.id.dialog_privacy_tv_confirm_refund);
                TextView contentTv = holder.getView(R.id.dialog_privacy_tv_content);
                //协议点击事件
                SpanUtils.with(contentTv)
                        .append("请您仔细阅读")
                        .append("《平台用户协议》")
                        .setClickSpan(Color.parseColor("#58D1E0"), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAgreement("平台服务协议", "https://docs.example/html/userService.html", context);
                            }
                        })
                        .append("和")
                        .append("《隐私政策》")
                        .setClickSpan(Color.parseColor("#58D1E0"), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAgreement("隐私政策", "https://docs.example/html/privatePolicy.html", context);
                            }
                        })
                        .append("了解详细信息。如您同意，请点击“同意”开始接收我们的服务")
                        .create();
                //取消事件
                holder.setOnClick(R.id.dialog_privacy_tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (onClickPrivcayListener != null) {
                            onClickPrivcayListener.cancelClick();
                        }
                    }
                });
                //确定事件
                holder.setOnClick(R.id.dialog_privacy_tv_confirm_refund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm is reported only after dismissing, the same order as the cancel
                        // button.
                        dismiss();
                        if (onClickPrivcayListener != null) {
                            onClickPrivcayListener.confirmClick();
                        }
                    }
                });

            }
        } .setCanceledOnTouchOutside(false)
                .backgroundLight(0.2)
                .showDialog().setCancelAble(false);
    }

    /**
     * 去详情界面
     *
     * @param title 标题
     * @param url   网页地址
     */
    public static void openAgreement(String title, String url, Activity context) {
        // The explicit Intent uses the activity only to name the source; the target screen has to
        // read the extras under the same "title" and "url" keys.
        Intent intent = new Intent(context, WebAgreeMentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The start goes through ActivityUtils rather than through the passed activity.
        ActivityUtils.startActivity(intent);
    }

    /**
     * Receives the user's choice from either dialog: confirmClick for agree and cancelClick for
     * refuse, each called after the dialog is dismissed.
     */
    public interface OnClickPrivcayListener {
        /**
         * 协议同意事件
         */
        void confirmClick();

        /**
         * 协议取消事件
         */
        void cancelClick();
    }


}
