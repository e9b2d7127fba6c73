/*
 * Declares the book endpoints for Retrofit, which builds the implementation that BookApi calls.
 * Every method returns an RxJava stream of the parsed response. Most POST a RequestBody the caller
 * has already encoded; getHome returns a Flowable instead of an Observable, getBoardList is a GET
 * with a gender query, and saveShelf adds fixed JSON Content-Type and Accept headers.
 */
package unnamed;

import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.model.bean.BookCategoryPageContent;
import com.dorvavik.reader.provider.data.resp.BoardListResp;
import com.dorvavik.reader.provider.model.bean.BBookCategory;
import com.dorvavik.reader.provider.model.bean.BBookChapter;
import com.dorvavik.reader.provider.model.bean.BBookDetail;
import com.dorvavik.reader.provider.model.bean.BBookListCategory;
import com.dorvavik.reader.provider.model.bean.BBookTextChapter;
import com.dorvavik.reader.provider.model.bean.BCardRefresh;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookStoreResp;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths starting with a slash resolve from the root of the base URL's host. The leaderboard list
 * path has no leading slash, so it resolves relative to the base URL's own path; the two styles
 * only agree when the base URL has no path.
 */
public interface BookService {

    //小说分类-获取所有小说分类列表
    @POST("/novel/category")
    Observable<BBookCategory> getCategory(@Body RequestBody body);

    //小说分类-获取所有小说分类列表
    @POST("/novel/list")
    Observable<BBookListCategory> getBookList(@Body RequestBody body);

    //小说-书籍详细信息
    @POST("/novel/detail")
    Observable<BBookDetail> getBookDetail(@Body RequestBody body);

    //小说-获取小说的目录章节
    @POST("/novel/catalog")
    Observable<BBookChapter> getCatalog(@Body RequestBody body);

    //小说-获取小说的目录章节
    @POST("/novel/chapter")
    Observable<BBookTextChapter> getChapter(@Body RequestBody body);

    //小说-首页信息
    @POST("/novel/home")
    Flowable<BookStoreResp> getHome(@Body RequestBody body);

    //小说-卡片刷新
    @POST("/novel/card")
    Observable<BCardRefresh> getCard(@Body RequestBody body);

    /*********************** 排行榜 ********************/
    @GET("novel/leaderboard/list")
    Observable<BaseResp<List<BoardListResp>>> getBoardList(@Query("gender") String gender);

    /**
     * Receives the four-field form body built in BookApi.getBoardContent and returns one page of
     * board content.
     */
    @POST("/novel/leaderboard")
    Observable<BaseResp<BookCategoryPageContent>> getLeaderboard(@Body RequestBody body);

    //--------------------------书荒-------------------------------
    /*
    推荐热读
     */
    @POST("/novel/recommend")
    Observable<BaseResp<List<BookData>>> getRecommendBooks(@Body RequestBody body);

    /*
    顺位热读 新书神作
     */
    @POST("/novel/end")
    Observable<BaseResp<BookCategoryPageContent>> getEndBoard(@Body RequestBody body);

    /*
    网编精选 小说品读
     */
    @POST("/novel/selected")
    Observable<BaseResp<BookCategoryPageContent>> getSelectedBoard(@Body RequestBody body);

    /*
    发现好书
     */
    @POST("/novel/findPromotion/getRandomFindPromotions")
    Observable<BaseResp<List<FindBookBean>>> getDiscoveryBooks(@Body RequestBody body);

    /*
    保存我的书架
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/novel/bookShelf/save")
    Observable<BaseResp<String>> saveShelf(@Body RequestBody body);

    /*
    推荐书架小说
     */
    @POST("/novel/queryRecomBookShelf")
    Observable<BaseResp<List<BookData>>> getRecommendShelf(@Body RequestBody body);
}
