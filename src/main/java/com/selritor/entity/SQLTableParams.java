/*
 * Table-name strings for search and play records. The fields are static but not final, so any code
 * can reassign them at runtime.
 */
package com.selritor.entity;

public class SQLTableParams {
    public static String study_search = "study_search";//用于学习广场的搜索记录
    public static String practice_search = "practice_search";//经验库里面的搜索记录
    public static String practice_share_search = "practice_share_search";//用于在分享中搜索
    public static String video_play_record = "video_play_record";//用于保存播放记录
    public static String video_encryption = "video_encryption";//用于保存视频播放视频前缀
}
