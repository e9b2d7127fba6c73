/*
 * Gives the app one shared client for the book endpoints by wrapping the BookService proxy that
 * Retrofit builds from the holder's Retrofit instance and forwarding each call to it. Some methods
 * pass a caller-built RequestBody through unchanged; the others first turn a request object into a
 * form body or, for the shelf calls, into a Gson-serialized JSON body. The single instance is
 * created on first use by a synchronized Kotlin Lazy whose initializer is BookApiFactory, and
 * Companion.getInstance reads it from there.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.req.BoardContentReq;
import com.dorvavik.reader.provider.data.req.DesignBookReq;
import com.dorvavik.reader.provider.data.req.DiscoveryBookReq;
import com.dorvavik.reader.provider.data.req.RecommendBookReq;
import com.dorvavik.reader.provider.data.req.UpdateShelfReq;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;
import retrofit2.Retrofit;

public final class BookApi {
    
    /**
     * 服务对象
     */
    private final BookService service;
    private final Retrofit retrofit;
    
    /**
     * Both fields come from the same Retrofit instance, so every call here uses the base URL,
     * converters and call adapters configured in RetrofitHolder; retrofit.create returns a proxy
     * implementing BookService.
     */
    private BookApi() {
        Retrofit holderRetrofit = RetrofitHolder.getInstance().getRetrofit();
        this.retrofit = holderRetrofit;
        Object created = this.retrofit.create(BookService.class);
        this.service = (BookService)created;
    }

    /**
     * Public entry that BookApiFactory calls with a null marker; the marker only separates this
     * signature from the private constructor.
     */
    public BookApi(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public final Observable<BBookCategory> getCategory(RequestBody body) {
        return this.service.getCategory(body);
    }
    
    public final Observable<BBookListCategory> getBookList(RequestBody body) {
        return this.service.getBookList(body);
    }
    
    public final Observable<BBookDetail> getBookDetail(RequestBody body) {
        return this.service.getBookDetail(body);
    }
    
    public final Observable<BBookChapter> getCatalog(RequestBody body) {
        return this.service.getCatalog(body);
    }
    
    public final Observable<BBookTextChapter> getChapter(RequestBody body) {
        return this.service.getChapter(body);
    }
    
    public final Flowable<BookStoreResp> getHome(RequestBody body) {
        return this.service.getHome(body);
    }
    
    public final Observable<BCardRefresh> getCard(RequestBody body) {
        return this.service.getCard(body);
    }
    
    /**
     * The gender string goes out as the gender query parameter of a GET request, not in a body.
     */
    public final Observable<BaseResp<List<BoardListResp>>> getBoardList(@NotNull String gender) {
        return this.service.getBoardList(gender);
    }
    
    /**
     * Builds a form body with four fields in this order: board id, gender, page and page size. The
     * numbers are sent as decimal text, so page 2 becomes "2". The body goes to the service's
     * leaderboard endpoint.
     */
    public final Observable<BaseResp<BookCategoryPageContent>> getBoardContent(@NotNull BoardContentReq req) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add(StringDecoder.decode(""), req.getBoardId());
        bodyBuilder.add(StringDecoder.decode(""), req.getGender());
        bodyBuilder.add(StringDecoder.decode(""), String.valueOf(req.getPage()));
        bodyBuilder.add(StringDecoder.decode(""), String.valueOf(req.getPageSize()));
        return this.service.getLeaderboard(bodyBuilder.build());
    }
    
    public final Observable<BaseResp<List<BookData>>> getRecommendBooks(@NotNull RecommendBookReq req) {
        FormBody.Builder bodyBuilde = new FormBody.Builder();
        // Common parameters are added before the request-specific fields, using the application
        // context from AppContextHolder; no other form builder here adds them.
        RequestParamsAdder.instance.addCommonParams(AppContextHolder.getContext(), bodyBuilde);
        bodyBuilde.add(StringDecoder.decode(""), req.getGender());
        bodyBuilde.add(StringDecoder.decode(""), String.valueOf(req.getPosition()));
        // The novel id field is added only when present, so a request without one sends just the
        // common parameters, gender and position.
        if (req.getNovelId() != null) {
            bodyBuilde.add(StringDecoder.decode(""), req.getNovelId());
        }
        return this.service.getRecommendBooks(bodyBuilde.build());
        
    }
    
    /**
     * Sends gender, page and page size as form fields; getSelectedBoard builds the identical body
     * but posts it to the selected-board endpoint.
     */
    public final Observable<BaseResp<BookCategoryPageContent>> getEndBoard(@NotNull DesignBookReq req) {
        FormBody.Builder bodyBuilde = new FormBody.Builder();
        bodyBuilde.add(StringDecoder.decode(""), req.getGender());
        bodyBuilde.add(StringDecoder.decode(""), String.valueOf(req.getPage()));
        bodyBuilde.add(StringDecoder.decode(""), String.valueOf(req.getPageSize()));
        return this.service.getEndBoard(bodyBuilde.build());
    }
    
    public final Observable<BaseResp<BookCategoryPageContent>> getSelectedBoard(@NotNull DesignBookReq req) {
        FormBody.Builder bodyBuilde = new FormBody.Builder();
        bodyBuilde.add(StringDecoder.decode(""), req.getGender());
        bodyBuilde.add(StringDecoder.decode(""), String.valueOf(req.getPage()));
        bodyBuilde.add(StringDecoder.decode(""), String.valueOf(req.getPageSize()));
        return this.service.getSelectedBoard(bodyBuilde.build());
    }
    
    /**
     * Form body with the client id followed by gender; no paging fields are sent.
     */
    public final Observable<BaseResp<List<FindBookBean>>> getDiscoveryBooks(@NotNull DiscoveryBookReq req) {
        FormBody.Builder bodyBuilde = new FormBody.Builder();
        bodyBuilde.add(StringDecoder.decode(""), req.getClientId());
        bodyBuilde.add(StringDecoder.decode(""), req.getGender());
        return this.service.getDiscoveryBooks(bodyBuilde.build());
    }
    
    /**
     * Unlike the form-based calls, this one sends JSON: Gson serializes a two-entry map of client
     * id and shelf books, so the shelf book list becomes a nested JSON value.
     */
    public final Observable<BaseResp<String>> saveShelf(@NotNull UpdateShelfReq req) {
        Map paramsMap = (Map)(new HashMap());
        paramsMap.put(StringDecoder.decode(""), req.getClientId());
        paramsMap.put(StringDecoder.decode(""), req.getShelfBooks());
        String jsonStr = (new Gson()).toJson(paramsMap);
        // The serialized JSON is logged under TAG only in debug builds.
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + jsonStr);
        }
        // The media type set on the body goes along with the Content-Type and Accept headers that
        // BookService declares for saveShelf.
        MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
        RequestBody requestBody = RequestBody.create(mediaType, jsonStr);
        return this.service.saveShelf(requestBody);
        
    }
    
    /**
     * Takes the same JSON path as saveShelf, but the map holds only the client id.
     */
    public final Observable<BaseResp<List<BookData>>> getRecommendShelf(@NotNull String clientId) {
        Map paramsMap = (Map)(new HashMap());
        paramsMap.put(StringDecoder.decode(""), clientId);
        String jsonStr = (new Gson()).toJson(paramsMap);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + jsonStr);
        }
        MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
        RequestBody requestBody = RequestBody.create(mediaType, jsonStr);
        return this.service.getRecommendShelf(requestBody);
    }
    
    public static final class Companion {
        
        /**
         * Reads the value from the shared Lazy. The first call runs BookApiFactory under a lock,
         * and later calls from any thread get that same instance.
         */
        public final BookApi getInstance() {
            Lazy lazy = BookApi.getInstanceLazy();
            Companion companion = BookApi.SHARED;
            KProperty property = Companion.delegates[0];
            return (BookApi)lazy.getValue();
        }
        
        public final BookApi getInstanceLazy() {
            return getInstance();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        final static KProperty[] delegates = new KProperty[]{(KProperty)Reflection.property1((PropertyReference1)(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), StringDecoder.decode(""), StringDecoder.decode(""))))};
    }

    /**
     * Returns the Lazy holder itself; calling this does not create the BookApi.
     */
    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final BookApi.Companion SHARED;
    private static final Lazy instanceLazy;
    public static final String TAG;
    static {
        // Runs once at class initialization. SYNCHRONIZED mode keeps concurrent first calls from
        // building two instances.
        BookApi.Companion companion = new BookApi.Companion((DefaultConstructorMarker)null);
        SHARED = companion;
        TAG = StringDecoder.decode("");
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)BookApiFactory.INSTANCE);
    }
}
