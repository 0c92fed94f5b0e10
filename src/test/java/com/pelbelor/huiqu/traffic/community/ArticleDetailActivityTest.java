/*
 * Drives the article detail screen under Robolectric against a stub server, always entering from
 * the first hot post on member 1002's community home. The helpers find a comment row in the
 * comments list, wait until a given position shows given text, and send text from the comment box
 * through its send action. The first case checks the article body and floor labels, posts a
 * top-level comment, replies to a comment and switches the sort order. The second posts a comment,
 * then pulls up for the next page and checks that no comment text appears twice.
 */
package com.pelbelor.huiqu.traffic.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.awaitRows;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.count;
import static com.pelbelor.huiqu.Screens.item;
import static com.pelbelor.huiqu.Screens.pullUp;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.home;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cases share the server's comments; the first-named runs first and sees them as stored. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ArticleDetailActivityTest {

    /**
     * As a static class rule, one stub server serves every case in the class, so changes made by
     * one case are still there for the next.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Returns the row view at the position in the comments recycler, through Screens.item.
     */
    private static View comment(ArticleDetailActivity article, int position) {
        return item(article, R.id.lv_comments_info, position);
    }

    /**
     * The item-count test comes first and && short-circuits, so comment() is never asked for a row
     * the adapter does not hold yet.
     */
    private static void awaitComment(final ArticleDetailActivity article, final int position, final String content)
            throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) article.findViewById(R.id.lv_comments_info);
                return list.getAdapter().getItemCount() > position && content.equals(text(comment(article, position), R.id.tv_content));
            }
        });
        assertEquals(content, text(comment(article, position), R.id.tv_content));
    }

    /**
     * Setting the text and firing IME_ACTION_SEND on the box does what the keyboard's send key
     * does, so the screen handles it through its editor-action handling.
     */
    private static void send(ArticleDetailActivity article, String text) {
        EditText input = (EditText) article.findViewById(R.id.et_comment);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void showsAnArticleWithCommentsThenCommentsAndReplies() throws Exception {
        ComHomeActivity home = home("1002");
        final ArticleDetailActivity article = open(home, 0);
        awaitComment(article, 0, "下次去试试这条线");
        assertEquals("武功山露营装备清单", text(article.findViewById(R.id.sv_container), R.id.tv_article_title));
        assertTrue(text(article.findViewById(R.id.sv_container), R.id.tv_detail).startsWith("帐篷"));
        // The first page of comments holds exactly five rows.
        assertEquals(5, ((RecyclerView) article.findViewById(R.id.lv_comments_info)).getAdapter().getItemCount());
        assertEquals("1楼", text(comment(article, 0), R.id.tv_floor));
        assertEquals("2楼", text(comment(article, 1), R.id.tv_floor));

        // Tapping tv_comments before sending targets the article itself, so the new comment is
        // top-level and appears at position 0.
        click(article.findViewById(R.id.tv_comments));
        send(article, "周末就出发");
        awaitComment(article, 0, "周末就出发");
        // The new comment carries the signed-in member's nickname, 趣游.
        assertEquals("趣游", text(comment(article, 0), R.id.tv_nickname));

        // After the new comment took position 0, position 1 holds what was the first comment;
        // tapping its tv_comment makes the next send a reply to it.
        click(comment(article, 1).findViewById(R.id.tv_comment));
        send(article, "一起吧");
        // The reply goes into that row's nested reply list, so the wait checks that list's count
        // rather than the comments list.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) comment(article, 1).findViewById(R.id.rv_reply_list)).getAdapter().getItemCount() == 1;
            }
        });
        RecyclerView replies = (RecyclerView) comment(article, 1).findViewById(R.id.rv_reply_list);
        assertEquals("一起吧", text(replies.getChildAt(0), R.id.tv_reply_content));
        assertEquals("趣游", text(replies.getChildAt(0), R.id.tv_reply_nickName));

        // After cb_sort is toggled, position 0 shows a different comment, which confirms that the
        // list was reordered and rebuilt.
        click(article.findViewById(R.id.cb_sort));
        awaitComment(article, 0, "装备清单很实用，收藏了");
        // The row at position 1 still has exactly one reply after the reorder, so replies come
        // back with the reloaded comments.
        assertEquals(1, ((RecyclerView) comment(article, 1).findViewById(R.id.rv_reply_list)).getAdapter().getItemCount());
    }

    @Test
    public void showsEachCommentOnceLoadingMoreAfterPostingOne() throws Exception {
        final ArticleDetailActivity article = open(home("1002"), 0);
        // Waiting for the five first-page rows first means the post below is added on top of a
        // full page.
        awaitRows(article.getWindow().getDecorView(), R.id.lv_comments_info, 5);
        click(article.findViewById(R.id.tv_comments));
        send(article, "第二页见");
        awaitComment(article, 0, "第二页见");

        // Pulling up on the loading view inside sv_container asks for the next page of comments.
        pullUp(article.findViewById(R.id.loading_view), article.findViewById(R.id.sv_container));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page has five rows and the posted comment makes six, so seven or more
                // means at least one comment came from the next page.
                return count(article, R.id.lv_comments_info) >= 7;
            }
        });
        // HashSet.add returns false for content already seen, so a comment repeated across the
        // page boundary fails with its own text in the message.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < count(article, R.id.lv_comments_info); i++) {
            String content = text(comment(article, i), R.id.tv_content);
            assertTrue(content + " shown twice", shown.add(content));
        }
    }
}
