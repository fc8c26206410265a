/*
 * Shared keys and codes for the app: grade and level keys, tab tags, equipment test states, test
 * item codes, storage paths and a password pattern. The root storage path is built from the
 * external storage directory once, when the interface is initialized; the compress and upload
 * paths extend it, while the apk, image, video and book entries are bare suffixes. The password
 * pattern accepts 6 to 15 letters and digits containing both kinds, so "abc123" matches but
 * "123456" and "abcdef" are rejected by its lookaheads.
 */
package com.caltatro.common;

import android.os.Environment;

import java.io.File;

public interface Constants {
    String VC_CODE = "VC";
    String GRADE_1 = "grade_1";
    String GRADE_2 = "grade_2";
    String GRADE_3 = "grade_3";
    String GRADE_4 = "grade_4";
    String GRADE_5 = "grade_5";
    String GRADE_6 = "grade_6";
    String GRADE_7 = "grade_7";
    String GRADE_8 = "grade_8";
    String GRADE_9 = "grade_9";

    /**
     * Appended after a path separator to the external storage directory to form the root folder,
     * so changing it moves every path built on that root.
     */
    String PACKET_NAME = "com.caltatro.pe";

    //根目录
    String SD_CARD_FOLDER_PATH = Environment.getExternalStorageDirectory() + File.separator + PACKET_NAME;

    //  视频合成存放文件夹
    String VIDEO_COMPRESS_FILE = SD_CARD_FOLDER_PATH + "/compress";

    //视频上传缓存目录
    String UPLOAD_PATH = SD_CARD_FOLDER_PATH + "/upload";

    //  apk下载缓存目录
    String APK_DOWNLOAD = "/apk";

    //  图片缓存目录
    String IMAGE_CACHE_FOLDER = "/img_cache";

    //  图片资源存放目录
    String IMAGE_RES_FOLDER = "/img_res";

    //  视频资源下载目录
    String VIDEO_RES_DOWNLOAD = "/video";

    //  电子教材下载目录
    String INSTRUCTIONS_DOWNLOAD = "/book";

    //首页
    String TAB_TAG_HOME = "Home";
    String TAB_TAG_MESSAGE = "Message";

    //管家
    String TAB_TAG_ORDER = "Steward";

    //我的服务
    String TAB_TAG_ME = "Me";

    String LEVEL_CZ = "level_cz";
    String LEVEL_LH = "level_lh";
    String LEVEL_JE = "level_je";
    String LEVEL_YX = "level_yx";
    String LEVEL_BJE = "level_bje";
    String LEVEL_FP = "level_fp";
    String LEVEL_ZD = "level_zd";
    String LEVEL_ZC = "level_zc";
    String LEVEL_QD = "level_qd";
    String LEVEL_YZ = "level_yz";
    String LEVEL_DTZ = "level_dtz";

    int EQUIPMENT_NOT_START = 0;     //初始状态
    int EQUIPMENT_START = 1;         //开始测试
    int EQUIPMENT_STOP = 2;

    String VISION_CODE = "VISION";  // 视力
    String BMI_CODE = "BMI";                    //身高体重
    String CODE_SIT_UP = "SIT-UP";        //仰卧起坐
    String CODE_PULL_UP = "PULL-UP";      //引体向上
    String CODE_ROPE = "ROPE";            //跳绳
    String CODE_SIT_REACH = "SIT-REACH";  //体前屈
    String CODE_STANDING_LONG_JUMP = "STANDING-LONG-JUMP";  //立定跳远
    String CODE_50_8_MR = "50-8-MR";      //50*8往返跑
    String CODE_50_MR = "50-MR";          //50米跑
    String CODE_800_MR  = "800-MR";        //800跑
    String CODE_1000_MR = "1000-MR";

    //密码正则
    String REGEX_PWD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}";
}
