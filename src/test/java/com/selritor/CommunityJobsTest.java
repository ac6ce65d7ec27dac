/*
 * Drives the class community, topic detail, my posts and favourites screens of a signed-in app,
 * and checks each step against both what the screen shows and the rows in the backend store. A
 * test may add rows to the store before signing in, then open screens by clicking views found by
 * id or by their shown text. Wherever a result depends on a server reply, the test waits on a
 * condition instead of asserting at once. The private helpers at the end search only visible
 * views, depth first, so hidden or collapsed parts never match a text.
 */
package com.selritor;

import static com.selritor.App.PNG;
import static com.selritor.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.always.library.pullrecyclerview.PullRecyclerView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.entity.ToIndividualPostsParams;
import com.selritor.mvp.net.Url;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.activity.OthersHomePageActivity;
import com.selritor.study.activity.ThumbUpListActivity;
import com.selritor.study.grade.activity.BanjigonggaoActivity;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.study.practice.activity.InvestigationToExploreDetailsActivity;
import com.selritor.utils.view.DanmakuVideoPlayer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** J34-J37: a post with its comments, the class community, my posts and replies, my favourites. */
@Config(qualifiers = "h2000dp")
public class CommunityJobsTest extends AppTest {
    private Backend backend;
    private Store store;

    @Before
    public void keepStore() throws Exception {
        backend = App.backend();
        store = backend.store();
    }

    @Test
    public void j35ClassCommunityFiltersSwitchesAndQuits() throws Exception {
        // A second membership for user 1 gives the community screen two classes, so the
        // switch-class button offers a list to pick from instead of refusing.
        JsonObject second = new JsonObject();
        second.addProperty("userId", 1);
        second.addProperty("classId", 2);
        store.add("classMembers", second);
        MainActivity home = App.signIn();
        Activity community = App.clickOpen(home, R.id.ll_the_class);
        // The three topic subjects, the notice text and the bracketed count all come from the
        // stored data for the class selected at start.
        assertTrue(App.waitFor(() -> texts(community).containsAll(Arrays.asList("运动会报名啦", "我们班的小菜园", "浮力小实验"))));
        assertEquals("期中实践作品请在周三前提交。", text(community, R.id.tv_gonggao));
        assertEquals("（3）", text(community, R.id.tv_Total));

        // Picking a type tab must hide topics of other types while keeping the matching one;
        // clicking tv_fenlei then restores the unfiltered list.
        click(community, "活动");
        assertTrue(App.waitFor(() -> !texts(community).contains("我们班的小菜园") && texts(community).contains("运动会报名啦")));
        community.findViewById(R.id.tv_fenlei).performClick(); // back to all types
        assertTrue(App.waitFor(() -> texts(community).contains("我们班的小菜园")));

        // The notices link passes the current class id as a string extra, so "1" shows that class
        // 1 is the one selected at start.
        Intent notices = click(community, R.id.tv_more);
        assertEquals(BanjigonggaoActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("1", notices.getStringExtra("classId"));
        Activity bulletins = App.open(notices);
        assertTrue(App.waitFor(() -> texts(bulletins).containsAll(Arrays.asList("公告（2）", "本周五下午开展校园植物观察活动，请带好放大镜。"))));

        // Switching to the second class replaces both the topic list and the notice text; the
        // first class's topic must vanish, not just gain new rows beside it.
        community.findViewById(R.id.tv_switch_class).performClick();
        click(community, "四年级(2)班");
        assertTrue(App.waitFor(() -> texts(community).contains("读书角换书")));
        assertFalse(texts(community).contains("运动会报名啦"));
        assertEquals("下周一召开家长会。", text(community, R.id.tv_gonggao));

        // Quitting the current class falls back to the remaining one, whose topics reappear, and
        // leaves user 1 with exactly one membership row.
        community.findViewById(R.id.tv_return_class).performClick();
        assertTrue(App.waitFor(() -> "退出班级成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(App.waitFor(() -> texts(community).contains("运动会报名啦")));
        assertEquals(1, store.where("classMembers", "userId", "1").size());
    }

    @Test
    public void classTopicsComeInPagesOfTwelveAndOneClassCannotBeSwitched() throws Exception {
        // Ten extra topics plus the three already in class 1 make thirteen, one more than a page
        // of twelve, so the thirteenth can only arrive with page 2.
        for (int i = 1; i <= 10; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("kind", "classTopic");
            t.addProperty("classId", 1);
            t.addProperty("subject", "值日安排" + i);
            t.addProperty("topicType", "51");
            t.addProperty("partyId", 11);
            store.add("topics", t);
        }
        MainActivity home = App.signIn();
        Activity community = App.clickOpen(home, R.id.ll_the_class);
        assertTrue(App.waitFor(() -> texts(community).contains("值日安排10")));
        RecyclerView rows = ((PullRecyclerView) community.findViewById(R.id.pull_recyclerview)).getRecyclerView();
        rows.scrollBy(0, 100000); // to the end of page 1, which asks for page 2
        App.waitFor(() -> true);
        // After page 1 the earlier topics are listed, but the thirteenth must not be there yet.
        assertTrue(texts(community).containsAll(Arrays.asList("值日安排1", "浮力小实验")));
        assertFalse(texts(community).contains("我们班的小菜园")); // the 13th
        // Advances the main looper's clock by 1.5 seconds so work posted with a delay after the
        // first page can run; the wait below then keeps scrolling until page 2 shows the
        // thirteenth topic.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(App.waitFor(() -> {
            rows.scrollBy(0, 100000);
            return texts(community).contains("我们班的小菜园");
        }));
        // The header holding the count leaves the list when scrolled far down, so the test scrolls
        // back and waits for tv_Total to be attached again.
        rows.scrollBy(0, -100000); // back to the header
        assertTrue(App.waitFor(() -> community.findViewById(R.id.tv_Total) != null));
        // The count covers all thirteen topics, not just the twelve of one page.
        assertEquals("（13）", text(community, R.id.tv_Total));
        // With a single membership the switch button only shows a toast, and the quit button is
        // hidden.
        community.findViewById(R.id.tv_switch_class).performClick();
        assertEquals("没有多个班级！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, community.findViewById(R.id.tv_return_class).getVisibility());
    }

    @Test
    public void j35PublishTopicsWithPicturesAndWithAVideo() throws Exception {
        MainActivity home = App.signIn();
        Activity community = App.clickOpen(home, R.id.ll_the_class);
        assertTrue(App.waitFor(() -> texts(community).contains("运动会报名啦")));
        Intent publish = click(community, R.id.tv_fabu);
        assertEquals("1", publish.getStringExtra("classId"));
        Activity fabu = App.open(publish);
        // Committing with fields still empty, one at a time, checks the validation order: title
        // first, then type, then description, each with its own toast.
        fabu.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) fabu.findViewById(R.id.et_title)).setText("校园里的蜗牛");
        fabu.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择主题分类", ShadowToast.getTextOfLatestToast());
        tickTypes(fabu, "生活").dismiss(); // ticked, not confirmed: still no type
        fabu.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择主题分类", ShadowToast.getTextOfLatestToast());
        // Confirming after a second tick keeps the earlier one, so both the shown type text and
        // the stored topicType carry two types, in tick order.
        chooseTypes(fabu, "学习");
        assertEquals("生活/学习", text(fabu, R.id.tv_type));
        fabu.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入主题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) fabu.findViewById(R.id.et_content)).setText("雨后花坛里爬出了好多蜗牛。");
        // The picker result is set before the click that opens the picker; media writes each file
        // into the cache directory first.
        PictureSelector.nextResult = Arrays.asList(media("woniu.png", PNG, PictureMimeType.ofImage()), media("huatan.png", PNG, PictureMimeType.ofImage()));
        fabu.findViewById(R.id.img_select_picture).performClick();
        App.waitFor(() -> true);
        fabu.findViewById(R.id.tv_commit).performClick();
        // Waiting for the form to finish stands for the publish reply having arrived; the toast is
        // checked only after that.
        assertTrue(App.waitFor(fabu::isFinishing));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The stored topic records the kind, the class, both type ids and one uploaded URL per
        // picture, joined by commas.
        JsonObject topic = store.first("topics", "subject", "校园里的蜗牛");
        assertEquals("classTopic", Store.str(topic, "kind"));
        assertEquals("1", Store.str(topic, "classId"));
        assertEquals("51,52", Store.str(topic, "topicType"));
        assertEquals(2, Store.str(topic, "imageUrls").split(",").length);
        // Robolectric does not hand results back on its own, so the test delivers a cancelled
        // result for the publish intent; the list still refreshes and the count rises from three
        // to four.
        shadowOf(community).receiveResult(publish, Activity.RESULT_CANCELED, null);
        assertTrue(App.waitFor(() -> texts(community).contains("校园里的蜗牛")));
        assertEquals("（4）", text(community, R.id.tv_Total));
        click(community, "校园里的蜗牛"); // mine: it can be deleted
        Intent opened = App.next(community);
        Activity mine = App.open(opened);
        // The delete button is waited for because it only turns visible once the detail has
        // loaded.
        assertTrue(App.waitFor(() -> mine.findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE));
        mine.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utils_confirm_dialog_right).performClick();
        assertTrue(App.waitFor(mine::isFinishing));
        // Passes the finished detail's own result code back to the community screen, so the
        // deleted topic leaves the list as well as the store.
        shadowOf(community).receiveResult(opened, shadowOf(mine).getResultCode(), null);
        assertTrue(App.waitFor(() -> !texts(community).contains("校园里的蜗牛")));
        assertEquals(null, store.first("topics", "subject", "校园里的蜗牛"));

        // The same publish intent opens a fresh, empty form for the video case.
        Activity video = App.open(publish);
        ((EditText) video.findViewById(R.id.et_title)).setText("蜗牛爬过玻璃");
        ((EditText) video.findViewById(R.id.et_content)).setText("看它的腹足。");
        chooseTypes(video, "活动");
        // Only the upload and the stored URL are checked here, so a very short file is enough.
        PictureSelector.nextResult = Arrays.asList(media("woniu.mp4", "AAAAGGZ0eXBtcDQy", PictureMimeType.ofVideo()));
        video.findViewById(R.id.img_select_video).performClick();
        App.waitFor(() -> true);
        video.findViewById(R.id.tv_commit).performClick();
        assertTrue(App.waitFor(video::isFinishing));
        // Reading at least one byte from the stored videoUrl shows the file really reached the
        // backend, not just a name.
        String url = Store.str(store.first("topics", "subject", "蜗牛爬过玻璃"), "videoUrl");
        try (InputStream in = new URL(url).openStream()) { // uploaded through Qiniu's SDK to the stand-in
            assertTrue(url, in.read() >= 0);
        }
    }

    @Test
    public void j34ClassTopicCommentsRepliesLikeShareAndImages() throws Exception {
        MainActivity home = App.signIn();
        Activity community = App.clickOpen(home, R.id.ll_the_class);
        // Tapping a topic starts Class_InfoActivity with the topic id as a string extra and the
        // classTopic flag set.
        click(community, "我们班的小菜园");
        Intent open = App.next(community);
        assertEquals(Class_InfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("31", open.getStringExtra("topicId"));
        assertTrue(open.getBooleanExtra("classTopic", false));
        Activity post = App.open(open);
        assertTrue(App.waitFor(() -> texts(post).containsAll(Arrays.asList("小红", "我们班的小菜园", "生活",
                "豆角花是紫色的吗？", "小红:", "是淡紫色的，很好看。", "下次我也去浇水！"))));
        // Trimmed because the shown summary can carry surrounding whitespace.
        assertEquals("今天给小菜园浇水，发现豆角开花了！", text(post, R.id.tv_summary).trim());
        assertEquals(View.GONE, post.findViewById(R.id.mDanmakuVideoPlayer).getVisibility()); // pictures, no video
        assertEquals(View.GONE, post.findViewById(R.id.btn_delete).getVisibility()); // not mine

        // An empty reply only gets a toast; after a real reply the comment count must read 3.
        post.findViewById(R.id.tv_reply).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_reply)).setText("豆角长得真快");
        post.findViewById(R.id.tv_reply).performClick();
        assertTrue(App.waitFor(() -> texts(post).contains("豆角长得真快") && "3".equals(text(post, R.id.tv_topicReviewCount))));

        // The reply link on a comment row opens a dialog whose hint names that comment's author;
        // tapping a sub-reply's row instead addresses the sub-reply's author.
        row(post, "豆角花是紫色的吗？", R.id.tv_huifu).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("回复小刚：", ((EditText) box.findViewById(R.id.ed_content)).getHint().toString());
        box.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.ed_content)).setText("我也看到了");
        box.findViewById(R.id.tv_send).performClick();
        assertTrue(App.waitFor(() -> texts(post).contains("我也看到了")));
        row(post, "是淡紫色的，很好看。", R.id.ll_item).performClick();
        Dialog toReply = ShadowDialog.getLatestDialog();
        assertEquals("回复小红：", ((EditText) toReply.findViewById(R.id.ed_content)).getHint().toString());
        ((EditText) toReply.findViewById(R.id.ed_content)).setText("谢谢你");
        toReply.findViewById(R.id.tv_send).performClick();
        // three replies: the first, and a link to all
        assertTrue(App.waitFor(() -> !texts(post).contains("我也看到了") && texts(post).contains("豆角花是紫色的吗？")));
        row(post, "豆角花是紫色的吗？", R.id.tv_chakan).performClick();
        assertTrue(App.waitFor(() -> texts(post).containsAll(Arrays.asList("我也看到了", "小红：", "谢谢你"))));
        // A reply to a sub-reply is stored under the top comment as its root, with the answered
        // person's id as toPartyId.
        JsonObject reply = store.first("bbsPostss", "content", "谢谢你");
        assertEquals("1001", Store.str(reply, "rootId"));
        assertEquals("11", Store.str(reply, "toPartyId"));

        // The like toast is waited for, then the shown like count must read 1.
        post.findViewById(R.id.ll_dianzan).performClick();
        assertTrue(App.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", text(post, R.id.tv_topicPraiseCount));

        // Share opens a platform dialog after a short wait; choosing WeChat ends with a cancel
        // toast, and the parameters last passed to that platform hold the class share link plus
        // the topic id, and the topic's title.
        post.findViewById(R.id.tv_share).performClick();
        App.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_platforms_wechat).performClick();
        assertTrue(App.waitFor(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast())));
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
        assertEquals(Url.classCommunityShare + "31", shared.getUrl());
        assertEquals("我们班的小菜园", shared.getTitle());

        // Tapping child 2 of the picture grid must tell the viewer position 1 out of two picture
        // URLs, so the grid holds one view before its pictures.
        ViewGroup images = post.findViewById(R.id.my_lrecyclerview);
        images.getChildAt(2).findViewById(R.id.iv_img).performClick();
        Intent viewer = App.next(post);
        assertEquals(Msg_InfoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getStringArrayListExtra("data").size());
        assertEquals(1, viewer.getIntExtra("position", -1));

        assertTrue(App.waitFor(() -> { // once the app knows it is liked
            post.findViewById(R.id.ll_dianzan).performClick();
            return "已点赞".equals(ShadowToast.getTextOfLatestToast());
        }));
        // A single like statistics row shows that the retried clicks in the loop above never added
        // a second like.
        assertEquals(1, store.all("glStatisticss").size());
    }

    @Test
    public void j34VideoPostPlaysAndTakesDanmaku() throws Exception {
        MainActivity home = App.signIn();
        Activity community = App.clickOpen(home, R.id.ll_the_class);
        click(community, "浮力小实验");
        Activity post = App.open(App.next(community));
        // This topic carries a video, so the player turns visible with the backend's file URL
        // while the picture grid stays hidden.
        DanmakuVideoPlayer player = post.findViewById(R.id.mDanmakuVideoPlayer);
        assertTrue(App.waitFor(() -> player.getVisibility() == View.VISIBLE));
        assertEquals(backend.url() + "/files/video2.mp4", player.getUrl());
        assertEquals(View.GONE, post.findViewById(R.id.my_lrecyclerview).getVisibility());
        // The danmaku dialog may show after the click returns, hence the wait; empty content is
        // refused with a toast before anything is sent.
        post.findViewById(R.id.send_danmaku).performClick();
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog send = ShadowDialog.getLatestDialog();
        send.findViewById(R.id.tv_dialog_send_danmaku).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.send_dialog_danmaku)).setText("浮起来了");
        send.findViewById(R.id.tv_dialog_send_danmaku).performClick();
        assertTrue(App.waitFor(() -> store.first("videosBarrages", "content", "浮起来了") != null));
        // The stored barrage is tied to this video topic's id.
        assertEquals("32", Store.str(store.first("videosBarrages", "content", "浮起来了"), "topicId"));
    }

    @Test
    public void j36MyPostsAndRepliesOpenThePostsAndMineCanBeDeleted() throws Exception {
        MainActivity home = App.signIn();
        // The personal tab loads user 1's post count, which must read 2 before the posts link is
        // used.
        home.findViewById(R.id.rb_person).performClick();
        assertTrue(App.waitFor(() -> "2".equals(text(home, R.id.tv_post_size))));
        Intent mine = click(home, R.id.ll_post);
        // The posts screen receives a ToIndividualPostsParams carrying the signed-in user's id.
        assertEquals("1", ((ToIndividualPostsParams) mine.getSerializableExtra("ToIndividualPostsParams")).getUserId());
        Activity posts = App.open(mine);
        assertTrue(App.waitFor(() -> texts(posts).containsAll(Arrays.asList("我的帖子", "我的回帖", "我家的阳台菜园",
                "社区垃圾分类调查", "下次我也去浇水！"))));
        // A reply row opens the topic it was posted under, here topic 31, not the reply itself.
        click(posts, "下次我也去浇水！");
        assertEquals("31", App.next(posts).getStringExtra("topicId"));

        click(posts, "我家的阳台菜园");
        Intent open = App.next(posts);
        assertEquals("5", open.getStringExtra("topicId"));
        Activity post = App.open(open);
        assertTrue(App.waitFor(() -> texts(post).contains("小番茄什么时候能吃？")));
        assertTrue(App.waitFor(() -> post.findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE)); // mine
        // Deleting asks for confirmation, then closes with RESULT_OK; the topic and every comment
        // filed under it are gone from the store.
        post.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要删除此主题吗", ((TextView) confirm.findViewById(R.id.utils_confirm_dialog_content)).getText().toString());
        confirm.findViewById(R.id.utils_confirm_dialog_right).performClick();
        assertTrue(App.waitFor(post::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        assertEquals(null, store.get("topics", 5));
        assertTrue(store.where("bbsPostss", "topicId", "5").isEmpty());
    }

    @Test
    public void j36OthersPageOpensTheLikesList() throws Exception {
        App.signIn();
        Activity others = App.open(new Intent(RuntimeEnvironment.getApplication(), OthersHomePageActivity.class));
        Activity likes = App.clickOpen(others, R.id.ll_praise);
        assertTrue(likes instanceof ThumbUpListActivity);
        assertTrue(texts(likes).contains("点赞列表"));
    }

    @Test
    public void j34OlderDetailFromFavouritesCommentsRepliesLikesAndLikers() throws Exception {
        JsonObject favourite = new JsonObject(); // collected earlier from the post's older detail
        // A type 1 record for user 1 pointing at topic 5 puts one post into the favourites list.
        favourite.addProperty("userId", 1);
        favourite.addProperty("entityId", "5");
        favourite.addProperty("type", "1");
        store.add("records", favourite);
        MainActivity home = App.signIn();
        home.findViewById(R.id.rb_person).performClick();
        App.waitFor(() -> true);
        Activity favourites = App.clickOpen(home, R.id.ll_collection);
        assertTrue(App.waitFor(() -> texts(favourites).containsAll(Arrays.asList("我家的阳台菜园", "#校园种植/三年级"))));
        click(favourites, "我家的阳台菜园");
        Intent open = App.next(favourites);
        // Favourite posts open InvestigationToExploreDetailsActivity, keyed by an id extra rather
        // than topicId.
        assertEquals(InvestigationToExploreDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("id"));
        Activity post = App.open(open);
        assertTrue(App.waitFor(() -> texts(post).containsAll(Arrays.asList("我家的阳台菜园", "小明", "小番茄什么时候能吃？", "0人点赞过"))));

        // One input box serves both new comments and replies; a comment's reply link sets the
        // box's hint to its author, and the reply is stored with that comment as root.
        EditText box = post.findViewById(R.id.ed_content);
        post.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        App.waitFor(() -> true); // (a second click right away is dropped)
        box.setText("下个月就能吃了");
        post.findViewById(R.id.tv_send).performClick();
        // A successful send also clears the box, which the same wait checks.
        assertTrue(App.waitFor(() -> texts(post).contains("下个月就能吃了") && box.length() == 0));
        row(post, "小番茄什么时候能吃？", R.id.tv_reply).performClick();
        assertEquals("回复小红", box.getHint().toString());
        box.setText("再等等");
        post.findViewById(R.id.tv_send).performClick();
        assertTrue(App.waitFor(() -> texts(post).contains("小明: 再等等")));
        assertEquals("1004", Store.str(store.first("bbsPostss", "content", "再等等"), "rootId"));

        // Tapping the praise number likes the post, so the likers line goes from 0 to 1 and the
        // likers link opens a list keyed by bbsTopicId.
        post.findViewById(R.id.tv_praise_number).performClick();
        assertTrue(App.waitFor(() -> texts(post).contains("1人点赞过")));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        Intent likers = click(post, R.id.tv_praise_list_number);
        assertEquals("5", likers.getStringExtra("bbsTopicId"));
        Activity likes = App.open(likers);
        assertTrue(App.waitFor(() -> texts(likes).contains("小明")));

        // The right image opens the share dialog; QQ ends with the same cancel toast as the WeChat
        // share above.
        post.findViewById(R.id.ll_right_img).performClick();
        App.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_platforms_qq).performClick();
        assertTrue(App.waitFor(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast())));

        row(favourites, "我家的阳台菜园", R.id.tv_delete).performClick(); // the row's swipe-out button
        // Removing the favourite must take the row off the list and delete its only record.
        assertTrue(App.waitFor(() -> !texts(favourites).contains("我家的阳台菜园") && store.all("records").isEmpty()));
        post.findViewById(R.id.ll_right_img_two).performClick(); // collected again, from the detail
        assertTrue(App.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // Opening favourites again must list the post collected a second time from the detail.
        Activity again = App.clickOpen(home, R.id.ll_collection);
        assertTrue(App.waitFor(() -> texts(again).contains("我家的阳台菜园")));
    }

    @Test
    public void j37CourseFavouriteFromItsDetailShownEditedAndDeleted() throws Exception {
        MainActivity home = App.signIn();
        click(home, "趣味电路");
        Activity course = App.open(App.next(home));
        App.waitFor(() -> texts(course).contains("免费试学"));
        // Collecting a course from its detail stores a record that the courses tab of favourites
        // then lists.
        course.findViewById(R.id.img_shoucang).performClick();
        assertTrue(App.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        home.findViewById(R.id.rb_person).performClick();
        App.waitFor(() -> true);
        Activity favourites = App.clickOpen(home, R.id.ll_collection);
        App.waitFor(() -> true);
        // rb_classes switches favourites to courses, where the edit button is shown.
        favourites.findViewById(R.id.rb_classes).performClick();
        assertTrue(App.waitFor(() -> texts(favourites).contains("趣味电路")));
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.ll_right_tv).getVisibility());
        click(favourites, "趣味电路");
        Intent detail = App.next(favourites);
        assertEquals(CourseDetailsActivityNew.class.getName(), detail.getComponent().getClassName());
        // A course favourite opens CourseDetailsActivityNew with the course id as a string.
        assertEquals("1", detail.getStringExtra("id"));

        // Edit mode changes the button text and shows a delete bar; deleting with nothing ticked
        // only toasts, and clicking a course in this mode ticks it instead of opening it.
        favourites.findViewById(R.id.ll_right_tv).performClick();
        App.waitFor(() -> true);
        assertEquals("完成", text(favourites, R.id.tv_ll_right_tv));
        View delete = row(favourites, "趣味电路", R.id.ll_bottom).findViewById(R.id.tv_delete);
        delete.performClick();
        assertEquals("请选择要删除的收藏记录", ShadowToast.getTextOfLatestToast());
        click(favourites, "趣味电路"); // ticks it
        App.waitFor(() -> true);
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation names the number of ticked records, here one.
        assertEquals("确认要删除这1条收藏记录吗？", ((TextView) confirm.findViewById(R.id.utils_confirm_dialog_content)).getText().toString());
        confirm.findViewById(R.id.utils_confirm_dialog_right).performClick();
        assertTrue(App.waitFor(() -> !texts(favourites).contains("趣味电路") && store.all("records").isEmpty()));
    }

    /** Opens the topic-type dialog once the types have arrived, ticks those named and confirms. */
    private static void chooseTypes(Activity fabu, String... names) throws InterruptedException {
        // Confirms the very dialog tickTypes returned, so exactly the ticks made there are
        // applied.
        tickTypes(fabu, names).findViewById(R.id.rl_confirm).performClick();
    }

    private static Dialog tickTypes(Activity fabu, String... names) throws InterruptedException {
        // The previous dialog is remembered so the wait only ends once clicking tv_type has shown
        // a new one; the click repeats because the types may not have arrived yet.
        Dialog before = ShadowDialog.getLatestDialog();
        App.waitFor(() -> {
            fabu.findViewById(R.id.tv_type).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        Dialog types = ShadowDialog.getLatestDialog();
        // Each name is waited for on its own, since the list may draw its rows after the dialog
        // opens.
        for (String name : names) {
            App.waitFor(() -> find(types.getWindow().getDecorView(), name) != null);
            find(types.getWindow().getDecorView(), name).performClick();
            App.waitFor(() -> true); // the list rebinds and collects the ticked types
        }
        return types;
    }

    /**
     * Writes the decoded bytes into the app's cache directory and wraps the path as picker output;
     * the mime string is image/png for the image type and video/mp4 for any other.
     */
    private static LocalMedia media(String name, String base64, int type) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), Base64.getDecoder().decode(base64));
        return new LocalMedia(f.getPath(), 0, type, type == PictureMimeType.ofImage() ? "image/png" : "video/mp4");
    }

    /** The view with that id in the row (a parent with a view of that id) that shows the text. */
    private static View row(Activity activity, String text, int id) throws InterruptedException {
        // Climbs from the matching text view through its parents until one contains a view with
        // the id, so the id is looked up within the row holding that text.
        App.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View v = find(activity.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Clicks the view and returns the activity it started. */
    private static Intent click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        return App.next(activity);
    }

    /** Clicks the shown text, or the nearest of its parents that takes clicks. */
    private static void click(Activity activity, String text) throws InterruptedException {
        // If the wait ends without the text appearing, find returns null and the error lists every
        // visible text on the screen.
        App.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(activity));
        }
        // Text views often have no click listener, so the walk rises to the first ancestor that
        // has one; at the root, whose parent is not a View, the root itself gets the click.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth first, first match in child order; an invisible view hides its whole subtree. The text
     * must match exactly, so partial text or extra spaces do not count.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Includes buttons and edit fields, as they are TextView subclasses; texts are in child order
     * and duplicates are kept.
     */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
