/*
 * Holds the full address of every server endpoint the app calls, as static strings built once when
 * the class is first loaded. Four base prefixes come first. Each reads the system property
 * selritor.server, falls back to its own default host, and appends its own path segment. Every
 * endpoint field is then one of baseUrl, newBaseUrl or newBaseUrlXieYi joined to a fixed path. The
 * baseUrl paths end in .htm and the newBaseUrl paths have no extension, which splits the endpoints
 * into two families. There are no methods: callers read the fields directly, and nothing is
 * recomputed after class initialization.
 */
package com.selritor.mvp.net;

/**
 * The class holds only static fields and no methods. Every field is public and not final, so any
 * code may reassign one. Such a reassignment changes only that one field: the endpoint strings
 * below already hold their concatenated text and keep the old prefix.
 */
public class  Url {
    /**
     * selritor.server is read once, during static initialization, so setting the property after
     * the class has loaded has no effect on this prefix or on anything built from it. The prefix
     * ends in a slash and the paths appended below start with one. For example,
     * payRechargesaddv2Url's path part comes out as
     * /education//api/ec/pay/v2/payRecharges/add.htm. This field must stay declared above its
     * users: static initializers run in text order, and a field placed earlier would see null and
     * build a string starting with "null/api/".
     */
    public static String baseUrl = System.getProperty("selritor.server", "https://www.edu-server.example") + "/education/";

    /**
     * Reads the same property as baseUrl, but its fallback uses http rather than https and its
     * suffix is /bj/. When selritor.server is set, the scheme comes from the property value for
     * every prefix, so the http/https difference exists only in the fallbacks.
     */
    public static String baseUrlShare = System.getProperty("selritor.server", "http://www.edu-server.example") + "/bj/";
    /**
     * This is the prefix for the second family of endpoints, whose paths carry no .htm extension.
     * Fields below append to it both with and without a leading slash. "/user/loginForApp" yields
     * veedu-api//user/loginForApp, while "course/student/submitCourseAchievementNew" yields
     * veedu-api/course/student/submitCourseAchievementNew with a single slash.
     */
    public static String newBaseUrl = System.getProperty("selritor.server", "https://www.edu-server.example") + "/veedu-api/";
    /**
     * Root prefix with only a trailing slash, used by shoping_agreement and vip_agreement. Those
     * two append their paths without a leading slash, giving the host followed by
     * /materialbag/shoping_agreement or /vip/vip_agreement. Like baseUrlShare, its fallback uses
     * http.
     */
    public static String newBaseUrlXieYi = System.getProperty("selritor.server", "http://www.edu-server.example") + "/";


    /**
     * 营销 模块
     */
    public static String payRechargesaddUrl = baseUrl + "/api/ec/pay/v1/payRecharges/add.htm";//充值接口
    /**
     * Same path as payRechargesaddUrl except for the v2 version segment. Both fields exist side by
     * side, so the version a request hits depends only on which field the caller reads.
     */
    public static String payRechargesaddv2Url = baseUrl + "/api/ec/pay/v2/payRecharges/add.htm";//充值接口v2
    // 上传图片
    public static String upLoadImagesUrl = baseUrl + "/api/biz/gl/v1/upload/upLoadImages.htm";
    // 注册接口
    public static String partyAddsUrl = baseUrl + "/api/biz/ou/v1/partys/add.htm";
    // 登录接口
    public static String partysloginUrl = baseUrl + "/api/biz/ou/v1/partys/login.htm";
    // 发送验证码
    public static String smsHisAddUrl = baseUrl + "/api/biz/gl/v1/smsHis/add.htm";
    // 验证码验证接口
    public static String partysVaildSmsCodeUrl = baseUrl + "/api/biz/ou/v1/partys/vaildSmsCode.htm";//修改密码专用
    /**
     * Differs from partysVaildSmsCodeUrl above only by letter case and a trailing s, and both sit
     * under partys in the ou module. partysVaildSmsCodesUrl below points to smsHis/validate in the
     * gl module instead. Choose among the three by their exact path strings, since the names alone
     * barely tell them apart.
     */
    public static String partysvaildSmsCodes = baseUrl + "/api/biz/ou/v1/partys/vaildSmsCodes.htm";
    // 验证码验证接口
    public static String partysVaildSmsCodesUrl = baseUrl + "/api/biz/gl/v1/smsHis/validate.htm";
    // 忘记密码
    public static String partysupdatePassWordNoLoginUrl = baseUrl + "/api/biz/ou/v1/partys/updatePassWordNoLogin.htm";
    // 修改用户信息
    public static String partysUpdateUrl = baseUrl + "/api/biz/ou/v1/partys/update.htm";
    // 获取用户信息
    public static String partysgetUrl = baseUrl + "/api/biz/ou/v1/partys/get.htm";
    // 系统消息更新状态
    public static String sysMsgUpdate = baseUrl + "/api/biz/gl/v1/sysMessages/update.htm";
    // 教师消息更新状态
    public static String teacherMsgUpdate = baseUrl + "/api/ec/question/v1/taskAnswerLogs/update.htm";
    // 评论消息更新状态
    public static String commentMsgUpdate = baseUrl + "/api/ec/bbs/v1/topicLogs/update.htm";
    // 订单消息更新状态
    public static String orderMsgUpdate = baseUrl + "/api/ec/pay/v1/orderLogs/update.htm";
    // 修改手机号
    public static String partysupdatePhoneUrl = baseUrl + "/api/biz/ou/v1/partys/updatePhone.htm";
    // 学校
    public static String schoolsListUrl = baseUrl + "/api/biz/gl/v1/schools/list.htm";

    /**
     * Class list under the gl module, next to schoolsListUrl; theClasssadd further down posts to
     * the same theClasss segment. The spelling theClasss lives in the path literal. Renaming the
     * field leaves the address as it is, while editing the literal changes the address the request
     * goes to.
     */
    public static String theClasssListUrl = baseUrl + "/api/biz/gl/v1/theClasss/list.htm";

    /**
     * Uses the singular segment grade/listGroup, while gradesadd posts to grades/add, so the two
     * strings share no path segment. gradeListUrl, videoslistProjectUrl and SelectAddress are
     * three separate fields that all resolve to the same cates/lists path, so their strings are
     * equal.
     */
    public static String gradelistGroup = baseUrl + "/api/biz/gl/v1/grade/listGroup.htm";
    // 学习专区-年级
    public static String gradeListUrl = baseUrl + "/api/biz/gl/v1/cates/lists.htm";
    // 学习专区-项目
    public static String videoslistProjectUrl = baseUrl + "/api/biz/gl/v1/cates/lists.htm";

    // 学习专区-类型
    public static String videoslistTypeUrl = baseUrl + "/api/biz/gl/v1/videos/listType.htm";

    // 学习专区-视频列表
    public static String videossearchListUrl = baseUrl + "/api/biz/gl/v1/videos/searchList.htm";

    // 学习专区-视频搜索
    public static String bbsTopicsindexSearchUrl = baseUrl + "/api/ec/bbs/v1/bbsTopics/indexSearch.htm";

    // 获取某个帖子的分享地址的接口
    public static String bbsTopicsindexUrl = baseUrl + "/api/ec/bbs/v1/bbsTopics/index.htm";

    // 获取首页广告
    public static String bannerslistsUrl = baseUrl + "/api/biz/gl/v1/banners/lists.htm";
    // 获取帖子详情信息
    public static String bbsTopicsgetUrl = baseUrl + "/api/ec/bbs/v1/bbsTopics/get.htm";

    // 获取课堂回顾/课堂准备 列表数据接口
    public static String listJobSharingIndex = baseUrl + "/api/ec/bbs/v1/bbsTopics/listJobSharingIndex.htm";
    // 获取视频栏列表数据
    public static String bbsTopicslistVideoUrl = baseUrl + "/api/ec/bbs/v1/bbsTopics/listVideo.htm";
    // 获取圈子列表
    public static String listclasscommunity = baseUrl + "/api/ec/bbs/v1/bbsTopics/listclasscommunity.htm";

    // 看视频教程
    public static String questionCollectslistUrl = baseUrl + "/api/ec/question/v1/questionCollects/list.htm";
    // 视频弹幕列表
    public static String videosBarrageslistUrl = baseUrl + "/api/ec/bbs/v1/videosBarrages/list.htm";
    // 发送弹幕
    public static String videosBarragesaddUrl = baseUrl + "/api/ec/bbs/v1/videosBarrages/add.htm";
    // 视频保存进度
    public static String videoLogsadd = baseUrl + "/api/ec/bbs/v1/videoLogs/add.htm";
    // 社会实践发布帖子
    public static String addSocialPractice = baseUrl + "/api/ec/bbs/v1/bbsTopics/addSocialPractice.htm";
    // 课堂回顾、课堂准备发布帖子
    public static String addJobSharing = baseUrl + "/api/ec/bbs/v1/bbsTopics/addJobSharing.htm";
    // 习题学股早练
    public static String questionCollectshistoryListUrl = baseUrl + "/api/ec/question/v1/questionCollects/historyList.htm";
    // 习题学股 错题本
    public static String questionCollectserrorBookUrl = baseUrl + "/api/ec/question/v1/questionCollects/errorBook.htm";
    // 获取习题学股考卷子
    public static String questionEntityslistUrl = baseUrl + "/api/ec/question/v1/questionEntitys/list.htm";
    // 习题学股考卷子答案接口
    public static String bbsTopics = baseUrl + "/api/ec/bbs/v1/bbsTopics/get.htm";
    //课堂回顾、课堂准备
    public static String listJobSharing = baseUrl + "/api/ec/bbs/v1/bbsTopics/listJobSharing.htm";

    /**
     * Lists social-practice posts under bbsTopics and is the read counterpart of
     * addSocialPractice; listJobSharing, just above, plays the same role for addJobSharing. Being
     * in the baseUrl family, its path part becomes
     * /education//api/ec/bbs/v1/bbsTopics/listSocialPractice.htm.
     */
    public static String listSocialPractice = baseUrl + "/api/ec/bbs/v1/bbsTopics/listSocialPractice.htm";

    //答卷
    public static String questionTaskslist = baseUrl + "/api/ec/question/v1/questionTasks/list.htm";

    //详情
    public static String questionTasksget = baseUrl + "/api/ec/question/v1/questionTasks/get.htm";

    //支持交卷
    public static String questionTaskAnswersadd = baseUrl + "/api/ec/question/v1/questionTaskAnswers/add.htm";
    //回顾接口(播放记录)
    public static String questionPlaysadd = baseUrl + "/api/ec/question/v1/questionPlays/add.htm";
    //回顾接口(播放记录列表)
    public static String questionPlaysget = baseUrl + "/api/ec/question/v1/questionPlays/get.htm";
    //解析接口
    public static String questionEntityserrorAnalyseList = baseUrl + "/api/ec/question/v1/questionEntitys/errorAnalyseList.htm";

    //发布评论
    public static String addClasscommunity = baseUrl + "/api/ec/bbs/v1/bbsTopics/addClasscommunity.htm";

    //添加点赞,资源学股同伴殊答
    public static String bbsPostss = baseUrl + "/api/ec/bbs/v1/bbsPostss/add.htm";

    //查找点赞列表,资源学股同伴殊答
    public static String bbsPostssList = baseUrl + "/api/ec/bbs/v1/bbsPostss/list.htm";

    //favoriteNumber 收藏 心形收藏
    public static String glStatisticss = baseUrl + "/api/biz/gl/v1/glStatisticss/add.htm";

    // 图片上传接口
    public static String upLoadImages = baseUrl + "/api/biz/gl/v1/upload/upLoadImages.htm";

    // 获取视频上传的qiniutoken
    public static String getQiNiuToken = baseUrl + "/api/biz/gl/v1/videos/getToken.htm";

    // 发布话题
    public static String partyBbsTopic = baseUrl + "/api/ec/bbs/v1/bbsTopics/partyBbsTopic.htm";

    // 统计我的帖子-课堂回顾；课堂准备；社会实践
    public static String partyBbsCount = baseUrl + "/api/biz/ou/v1/partys/count.htm";

    // 查询我的帖子
    public static String listParty = baseUrl + "/api/ec/bbs/v1/bbsPostss/listParty.htm";

    // 查询我的收藏
    public static String listCollect = baseUrl + "/api/ec/bbs/v1/bbsTopics/listCollect.htm";

    // 获取播放记录的列表
    public static String videoLogslist = baseUrl + "/api/ec/bbs/v1/videoLogs/list.htm";
    // 删除播放记录
    public static String videoLogsdelete = baseUrl + "/api/ec/bbs/v1/videoLogs/delete.htm";

    // 删除检索历史
    public static String deleteRecordsAll = baseUrl + "/api/biz/gl/v1/records/deleteAll.htm";

    // 新增检索历史
    public static String addRecordsAll = baseUrl + "/api/biz/gl/v1/records/add.htm";

    // 统计播放时长
    public static String listByTimeCount = baseUrl + "/api/ec/bbs/v1/videoLogs/listByTimeCount.htm";
    // 好友排行榜
    public static String rankList = baseUrl + "/api/ec/bbs/v1/videoLogs/rankList.htm";
    // 普通修改密码接口
    public static String partysUpdatePwd = baseUrl + "/api/biz/ou/v1/partys/updatePwd.htm";

    //获取配置
    public static String glConfigs = baseUrl + "/api/biz/gl/v1/glConfigs/get.htm";

    //热门推荐 列表
    public static String glRecommends = baseUrl + "/api/biz/gl/v1/glRecommends/list.htm";

    //热门推荐 详情
    public static String glRecommendsDetail = baseUrl + "/api/biz/gl/v1/glRecommends/get.htm";

    //团体
    public static String partyList = baseUrl + "/api/ec/bbs/v1/bbsTopics/partyList.htm";

    //订购课程
    public static String coursesInOrder = baseUrl + "/api/ec/bbs/v1/bbsTopics/partyOrder.htm";
    //取消订购课程
    public static String cancelCoursesInOrder = baseUrl + "/api/ec/pay/v1/payRecharges/cancle.htm";

    //营销领券，领取历史
    public static String glStatisticssList = baseUrl + "/api/biz/gl/v1/glStatisticss/list.htm";

    //课程删除视频接口
    public static String questionPlaysdelete = baseUrl + "/api/ec/question/v1/questionPlayItems/delete.htm";

    //问题反馈
    public static String glFeedbacksadd = baseUrl + "/api/biz/gl/v1/glFeedbacks/add.htm";

    //支付
    public static String payRecharges = baseUrl + "/api/ec/pay/v1/payRecharges/pay.htm";

    // 系统通知列表
    public static String sysMessageslist = baseUrl + "/api/biz/gl/v1/sysMessages/list.htm";

    // 查询消息详情
    public static String sysMessagesget = baseUrl + "/api/biz/gl/v1/sysMessages/get.htm";
    // 查询全部老师回答的消息列表
    public static String taskAnswerLogslist = baseUrl + "/api/ec/question/v1/taskAnswerLogs/list.htm";

    // 查询订单通知列表信息
    public static String orderLogslist = baseUrl + "/api/ec/pay/v1/orderLogs/list.htm";

    //查询评论列表信息
    public static String topicLogslist = baseUrl + "/api/ec/bbs/v1/topicLogs/list.htm";

    //下载地址
    public static String getshareUrl = baseUrl + "/api/biz/gl/v1/glAppVersions/get/shareUrl.htm";

    //配置列表
    public static String glConfigslist = baseUrl + "/api/biz/gl/v1/glConfigs/list.htm";

    //根据ID获取配置
    public static String glConfigsgetById = baseUrl + "/api/biz/gl/v1/glConfigs/getById.htm";

    /**
     * Together with the next two fields, forms a trio of create calls in the gl module. Its
     * segment is grades, plural, unlike the grade/listGroup path used for reading.
     */
    public static String gradesadd = baseUrl + "/api/biz/gl/v1/grades/add.htm";

    /**
     * Creation counterpart of schoolsListUrl; both use the schools segment in the gl module and
     * differ only in the final add versus list.
     */
    public static String schoolsadd = baseUrl + "/api/biz/gl/v1/schools/add.htm";

    /**
     * Creation counterpart of theClasssListUrl; both share the theClasss segment and differ only
     * in add versus list.
     */
    public static String theClasssadd = baseUrl + "/api/biz/gl/v1/theClasss/add.htm";
    // 三级联动
    public static String SelectAddress = baseUrl + "/api/biz/gl/v1/cates/lists.htm";

    // 现金兑换（团体）历史记录接口
    public static String couponExchangeslist = baseUrl + "/api/ec/pay/v1/couponExchanges/list.htm";

    // 现金兑换赋值积分
    public static String couponExchangesadd = baseUrl + "/api/ec/pay/v1/couponExchanges/add.htm";

    // 按用户查询现金兑换记录
    public static String couponExchangeslistByPartyId = baseUrl + "/api/ec/pay/v1/couponExchanges/listByPartyId.htm";

    // 购物车列表
    public static String cartItemslist = baseUrl + "/api/biz/ec/v1/cartItems/list.htm";

    // 购物车数量修改接口
    public static String cartItemsupdate = baseUrl + "/api/biz/ec/v1/cartItems/update.htm";

    // 购物车删除接口
    public static String cartItemsdelete = baseUrl + "/api/biz/ec/v1/cartItems/delete.htm";

    // 购物车添加接口
    public static String cartItemsadd = baseUrl + "/api/biz/ec/v1/cartItems/add.htm";

    // 确认订单信息接口
    public static String soEntitysgetComfireOrderByCartId = baseUrl + "/api/ec/so/v1/soEntitys/getComfireOrderByCartId.htm";

    // 提交订单接口
    public static String soEntitysadd = baseUrl + "/api/ec/so/v1/soEntitys/add.htm";

    //app版本更新
    public static String getversonCode = baseUrl + "/api/biz/gl/v1/glAppVersions/get/versonCode.htm";


    //登录
    public static String setUserId = newBaseUrl + "/user/loginForApp";

    //结课课程
    public static String getMyStudyArray = newBaseUrl + "/course/student/getCloseCourseList";

    //在学课程
    public static String getOngoingCourseList = newBaseUrl + "/course/student/getOngoingCourseList";

    //专题详情
    public static String getTopicDetails = newBaseUrl + "/topic/getTopicDetails";

    //目标、内容
    public static String getGoalAndContent = newBaseUrl + "/topic/getGoalAndContent";

    //学习材料
    public static String getMaterials = newBaseUrl + "/topic/getMaterials";

    //任务评价详情
    public static String getTopicEvaluationItems = newBaseUrl + "/topic/getTopicEvaluationItems";

    //我的专题
    public static String getCourseReviewList = newBaseUrl + "/course/getCourseReviewList";


    //我的专题-- 二级研究方向
    public static String getCourseSecondReviewList = newBaseUrl + "/course/getCourseSecondReviewList";


    //专题任务列表
    public static String getCourseTaskList = newBaseUrl + "/course/getCourseTaskList";

    //学员提交成果
    public static String getCourseTaskStudentList = newBaseUrl + "/course/student/getCourseTaskStudentList";

    //专题任务评价详情
    public static String getCourseAchievement = newBaseUrl + "/course/getCourseAchievement";

    //添加专题
    public static String addCourseReview = newBaseUrl + "/course/addCourseReview";


    //添加专题
    public static String addCourseSecondReview = newBaseUrl + "/course/addCourseSecondReview";

    //课题列表
    public static String getAllTopics = newBaseUrl + "/topic/getAllTopics";

    //年级
    public static String getGradeLevels = newBaseUrl + "/topic/getGradeLevels";

    //研究方向  ---二级
    public static String getSecondResearchDirection = newBaseUrl + "/topic/getSecondResearchDirection";

    //研究方向
    public static String getCategorys = newBaseUrl + "/topic/getCategorys";

    //任务提交成果
    public static String submitCourseAchievement = newBaseUrl + "course/student/submitCourseAchievementNew";

    //课程视频详情
    public static String getVideoDetail = newBaseUrl + "/topic/getVideoDetail";

    //加入课程
    public static String joinCourse = newBaseUrl + "/course/student/joinCourse";

    //加入课程-学校列表
    public static String schoolList = newBaseUrl + "/course/student/joinCourse/schoolList";

    //加入课程-年级列表
    public static String gradeList = newBaseUrl + "/course/student/joinCourse/gradeList";

    //加入课程-班级列表
    public static String classList = newBaseUrl + "/course/student/joinCourse/classList";

    //加入课程-学生列表
    public static String studentList = newBaseUrl + "/course/student/joinCourse/studentList";


    /**
     * Reads the same property and appends the same /veedu-api/ suffix as newBaseUrl. When
     * selritor.server is set, the two strings are therefore equal; they differ only when the
     * property is absent, since each falls back to its own default host. Like the other prefixes,
     * it is computed at class load and does not follow later changes to the property.
     */
    public static String muUrl = System.getProperty("selritor.server", "https://203.0.113.12:5443") + "/veedu-api/";

    /**
     * First of a run of classBBS endpoints on newBaseUrl. The leading slash after the prefix's
     * trailing one gives veedu-api//classBBS/getClassTopicList.
     */
    public static String getClassTopicList = newBaseUrl + "/classBBS/getClassTopicList";
    /**
     * Same classBBS prefix as the line above; only the last segment, getClassTopicTypeList,
     * differs.
     */
    public static String getClassTopicTypeList = newBaseUrl + "/classBBS/getClassTopicTypeList";
    /**
     * Posts to createClassTopic. addTopicPosts, further down, is a separate classBBS path, so the
     * two fields address different endpoints even though both create content.
     */
    public static String createClassTopic = newBaseUrl + "/classBBS/createClassTopic";
    /**
     * Same classBBS prefix and double-slash join as getClassTopicList, ending in
     * getClassBulletinList.
     */
    public static String getClassBulletinList = newBaseUrl + "/classBBS/getClassBulletinList";
    /**
     * Ends in getClassTopicTotal. getTotalStatusCount, just below, is a different classBBS path,
     * so the two counts come from separate endpoints.
     */
    public static String getClassTopicTotal = newBaseUrl + "/classBBS/getClassTopicTotal";
    //查询圈子新增数量
    public static String getTotalStatusCount = newBaseUrl + "/classBBS/getTotalStatusCount";

    //获取帖子详情
    public static String getTopicdetail = newBaseUrl + "/classBBS/getTopicdetail";

    //帖子回复
    public static String addTopicReply = newBaseUrl + "/classBBS/addTopicReply";

    //帖子评论列表
    public static String getTopicReviewList = newBaseUrl + "/classBBS/getTopicReviewList";
    //帖子点赞
    public static String addPraiseForTopic = newBaseUrl + "/classBBS/addPraiseForTopic";

    //发布帖子
    public static String addTopicPosts = newBaseUrl + "/classBBS/addTopicPosts";


    //获取所有年级
    public static String getGrade = newBaseUrl + "/background/courseware/getGrade";

    //获取所有科目
    public static String getCate = newBaseUrl + "/background/courseware/getCate";

    // 课件制作列表
    public static String getDesignCreationList = newBaseUrl + "/background/courseware/getDesignList";

    //活动专区
    public static String getFeatureProgramsList = newBaseUrl + "/background/courseware/getSpecialList";
    //点赞  TopicId
    public static String isPraise = newBaseUrl + "/classBBS/isPraise";

    //获取圈子列表
    public static String getMyClassList = newBaseUrl + "/classBBS/getMyClassList";
    //获取班级
    public static String getStudentClassesV3 = newBaseUrl + "/user/getStudentClassesV3";

    //学习材料首界面
    public static String getMaterialBagList = newBaseUrl + "/v2/materialBag/getMaterialBagList";
    //教具分类
    public static String getMaterialBagType = newBaseUrl + "/v2/materialBag/getMaterialBagType";

    //获取教具详情
    public static String getMaterialBag = newBaseUrl + "/v2/materialBag/getMaterialBagDetail";

    //教具评价
    public static String getMaterialBagEvaluate = newBaseUrl + "/materialBagEvaluate/getList";

    //个人收货地址
    public static String getMaterialBagAddress = newBaseUrl + "/materialBag/getMaterialBagAddress";
    //立即购买
    public static String buyMaterialBag = newBaseUrl + "/materialBag/buyMaterialBag";


//课件馆


    //获取作业列表
    public static String getHomeWorkList = newBaseUrl + "/background/courseware/getHomeworkList";

    //获取评论列表
    public static String getCourseCommentList = newBaseUrl + "/background/courseware/getCommentList";

    //发送评论
    public static String sendCourseComment = newBaseUrl + "/background/courseware/saveComment";
    //获取作业详情
    public static String getHomeWorkDetail = newBaseUrl + "/background/courseware/getHomeworkDetail";
    //获取学员作业内容
    public static String getStudentWorkList = newBaseUrl + "/background/courseware/getStudentHomeworkList";
    //发布作业
    public static String saveStudentHomework = newBaseUrl + "/background/courseware/saveStudentHomework";
    //获取材料列表
    public static String getMaterialsBagList = newBaseUrl + "/background/courseware/getMaterialBagList";

    //获取价格
    public static String courseware_getTotalAmout = newBaseUrl + "/teacher/courseware/getTotalAmout";

    //支付宝支付接口
    public static String alipay_topay = newBaseUrl + "/app/alipay/toPay";

    //课件馆保存订单
    public static String pay_saveOrder = newBaseUrl + "/pay/saveOrder";
    //微信支付接口
    public static String wxpay_toPay = newBaseUrl + "/app/weChat/toPay";

    //注册
    public static String regist = newBaseUrl + "/user/regist";

    //完善信息
    public static String perfectiUserInformation = newBaseUrl + "/user/perfectiUserInformation";

    //登录
    public static String user_loginForApp = newBaseUrl + "/user/loginForApp";

    //课堂贴添加班级
    public static String addClass = newBaseUrl + "/addClass";

    //获取用户信息
    public static String getUserInfoById = newBaseUrl + "/user/getUserInfoById";

    //立即购买课件
    public static String payCourseware = newBaseUrl + "/teacher/courseware/payCourseware";

    //退出班级
    public static String quitClass = newBaseUrl + "/classes/quitClass";

    //获取课件详情
    public static String getCourseDetail = newBaseUrl + "/background/courseware/getDetail";


    //获取全部信息
    public static String message_getMessageList = newBaseUrl + "/message/getMessageList";
    /**
     * Holds exactly the same string as buyMaterialBag, newBaseUrl plus
     * /materialBag/buyMaterialBag, so two names address one endpoint. Editing one literal without
     * the other would make them point to different addresses.
     */
    public static String materialBag_buyMaterialBag = newBaseUrl + "/materialBag/buyMaterialBag";
    //获取消息详情
    public static String message_getMessage = newBaseUrl + "/message/getMessage";
    //标记已读
    public static String message_readMessage = newBaseUrl + "/message/readMessage";

    //微信支付
    public static String weChat_toPay = newBaseUrl + "/materialBag/app/weChat/toPay";
    //支付宝支付
    public static String materialBag_alipay = newBaseUrl + "/materialBag/app/alipay/toPay";

    //获取购买的课件列表
    public static String getMyCoursewareOrderList = newBaseUrl + "teacher/courseware/getMyCoursewareOrderList";
    //支付详情
    public static String getBuyOrderBean = newBaseUrl + "teacher/courseware/getBuyOrderBean";
    //最新课件
    public static String getTeacherCourseList = newBaseUrl + "teacher/courseware/getNewTeacherCoursewareList";
    //学习
    public static String getSaveStudents = newBaseUrl + "teacher/courseware/saveStudy";
    //热门课件
    public static String getHotCourseList = newBaseUrl + "teacher/courseware/getHotTeacherCoursewareList";
    //课件详情
    public static String getTeacherCourseDetail = newBaseUrl + "teacher/courseware/getTeacherCoursewareDetail";
    //获取评论列表
    public static String getTeacherCommentList = newBaseUrl + "teacher/courseware/getCommentList";
    //发送评论
    public static String setTeacherSaveComment = newBaseUrl + "teacher/courseware/saveComment";
    //获取作业列表
    public static String getTeacherWorkList = newBaseUrl + "teacher/courseware/getTeacherHomeworkList";
    //作业详情
    public static String getTeacherWorkDetail = newBaseUrl + "teacher/courseware/getHomeworkDetail";
    //提交作业
    public static String setTeacherSaveWorkDetail = newBaseUrl + "teacher/courseware/saveStudentHomework";
    //根据作业ID，和时间，获取学员提交的作业列表
    public static String getStudentSubmitWorkList = newBaseUrl + "teacher/courseware/getStudentHomeworkList";
    //取消订单
    public static String cancelOrder = newBaseUrl + "teacher/courseware/cancelOrder";

//获取专区列表
    public static String getLearningAreaList = newBaseUrl + "index/getLearningAreaList";
    //获取专区首页小列表
    public static String getArticleInLearningArea = newBaseUrl + "index/getArticleInLearningArea";

    //获取专区专题列表
    public static String obtainSpecialSubjectList = newBaseUrl + "index/obtainSpecialSubjectList";

    //获取专区文章详情
    public static String getArticleDetail = newBaseUrl + "index/getArticleDetail";

    //添加专区专题
    public static String addSpecialSubject = newBaseUrl + "index/addSpecialSubject";

    //社区评论
    public static String addEvaluate = newBaseUrl + "index/addEvaluate";

    //回复
    public static String addTopicPostsEvaluate = newBaseUrl + "index/addReply";

    //删除专区社区帖子
    public static String deleteSpecialSubject = newBaseUrl + "index/deleteSpecialSubject";
    //首界面点赞
    public static String workPraise = newBaseUrl + "index/praise";

    //退出班级V3
    public static String quitClassV3 = newBaseUrl + "user/quitClassV3";

    //添加班级V3
    public static String addClassV3 = newBaseUrl + "user/addClassV3";

    //删除课堂贴
    public static String deleteTopic = newBaseUrl + "/classBBS/deleteTopic";
    /**
     * Appended without a leading slash, so the path part is veedu-api/practice/deletePractice with
     * one slash. deleteTopic, just above, starts with a slash and gives
     * veedu-api//classBBS/deleteTopic.
     */
    public static String deletePractice = newBaseUrl + "practice/deletePractice";

    //获取优惠券活动
    public static String getRechargeActivity = newBaseUrl + "coupon/getRechargeActivity";

    //优惠券代金券
    public static String couponsList = newBaseUrl + "coupon/getList";

    //余额领取接口
    public static String exchange = newBaseUrl + "/coupon/exchange";


    //教具部分
    public static String getTotalAmount = newBaseUrl + "teacher/courseware/getTotalAmout";

    //课表  交易时候用
    public static String saveOrder2 = newBaseUrl + "pay/saveOrder/v2";

    //帮助中心接口
    public static String getHelpList = newBaseUrl + "help/getHelpList";

    //添加到购物车
    public static String saveShoppingCard = newBaseUrl + "/materialBagCar/save";

    //提交订单
    public static String saveUpOrder = newBaseUrl + "/materialBagOrder/saveOrder";

    //购物车列表
    public static String materialBagCarList = newBaseUrl + "/materialBagCar/getList";
    //购物车更改数量
    public static String updateBuyCount = newBaseUrl + "/materialBagCar/updateBuyCount";

    //购物车更改规格
    public static String updateAttr = newBaseUrl + "/materialBagCar/updateAttr";

    //删除购物车商品
    public static String deleteShoppingCard = newBaseUrl + "/materialBagCar/delete";
    //购物车提交订单
    public static String saveCarOrder = newBaseUrl + "/materialBagOrder/saveCarOrder";
    //获取订单详情
    public static String getOrderDetail = newBaseUrl + "/materialBagOrder/getOrderDetail";
    //获取所有订单
    public static String getOrderList = newBaseUrl + "/materialBagOrder/getList";
    //删除订单
    public static String deleteOrder = newBaseUrl + "/materialBagOrder/delete";
    //确认收获
    public static String receivedOrder = newBaseUrl + "/materialBagOrder/received";
    //获取收获地址
    public static String getAddressList = newBaseUrl + "/materialBagOrder/getAddressList";
    //删除地址
    public static String deleteAddress = newBaseUrl + "/materialBagOrder/deleteAddress";
    //立即购买改变为待支付
    public static String updateOrderToPay = newBaseUrl + "/materialBagOrder/updateOrderToPay";
    //保存收货地址
    public static String saveAddress = newBaseUrl + "/materialBagOrder/saveAddress";

    //保存评论
    public static String saveComment = newBaseUrl + "/materialBagEvaluate/save";

    //删除评论
    public static String deleteCourseReview = newBaseUrl + "/course/deleteCourseReview";

    //弹幕列表
    public static String getBarrageList = newBaseUrl + "/barrage/getList";
    //VIP价钱列表
    public static String getVipStatus = newBaseUrl + "/vip/getVipRole";
    //保存VIP订单
    public static String vipSaveOrder = newBaseUrl + "/vip/saveOrder";
    //变为VIP
    public static String updateOrderToPayVip = newBaseUrl + "/vip/updateOrderToPay";
    //获取时间轴
    public static String getTimeBarrageList = newBaseUrl + "/barrage/getIncr";

    //课堂贴分享
    public static String classCommunityShare = newBaseUrl + "veedu/bj/";

    //教学工具协议
    public static String shoping_agreement = newBaseUrlXieYi + "materialbag/shoping_agreement";

    //vip协议
    public static String vip_agreement = newBaseUrlXieYi + "vip/vip_agreement";

    //自评、互评提交
    public static String self_assessment_commit = newBaseUrl + "course/student/evaluateTopicItemScoreByOwn";

    //自评、互评查询
    public static String self_assessment_search = newBaseUrl + "course/student/getOwnEvaluateTopicItemScoreList";

    //课程进度百分比
    public static String getCourseDetailNew = newBaseUrl + "course/getCourseDetail";

    //findUserCertificate
    public static String getCer = newBaseUrl + "topic/getUserCertificate";

    //getSaveTopicCertificate
    public static String saveCer = newBaseUrl + "topic/saveUserCertificate";

    //getUserJoinType
    public static String getStudentType = newBaseUrl + "topic/getUserJoinType";

    //专题目录
    public static String getCatalogues = newBaseUrl + "topic/getCatalogues";

    //学员活动列表
    public static String getStudentActivityList = newBaseUrl + "topic/getStudentActivityList";

    //添加回答
    public static String addAnswer = newBaseUrl + "topic/addAnswer";

    //回复
    public static String publishComment = newBaseUrl + "topic/publishComment";
}
