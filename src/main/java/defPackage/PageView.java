package defPackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookCollBean;

import unnamed.BasePageAnimation;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DefaultPageAnimation;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NoAnimPageAnim;
import kotlin.TypeCastException;
import unnamed.PageAnimation;
import unnamed.ReaderSettings3;
import androidx.core.content.ContextCompat;
import unnamed.ScrollPageAnimation;
import unnamed.SlidePageAnimation;
import unnamed.SlidePageAnimation2;
import unnamed.StatusBarHeightUtil;

public final class PageView extends FrameLayout {
   private static final String TAG = StringDecoder.decode("");
   public static final defPackage.PageView.Companion Companion = new defPackage.PageView.Companion((DefaultConstructorMarker)null);
   private static final boolean DEBUG;
   private int width;
   private int height;
   private int downX;
   private int downY;
   private boolean moved;
   private RectF clickRect;
   private boolean sizeReady;
   private BasePageAnimation animation;
   private defPackage.PageView.PageListener touchListener;
   private PageLoader currentPage;
   private DrawableAdView frontPage;
   private ColorAdView backPage;
   private PageTurnController pageCallback;
   private int backgroundColor = -1;
   private DragDirection pageStyle = DragDirection.DEFAULT;
   private boolean touchEnabled = true;
   private final BasePageAnimation.Listener animListener;

   public final boolean isSizeReady() {
      return this.sizeReady;
   }

   public final Bitmap getNextBitmap() {
      BasePageAnimation anim = this.animation;
      return anim != null ? anim.getPageBitmap() : null;
   }

   public final Bitmap getBgBitmap() {
      BasePageAnimation anim = this.animation;
      return anim != null ? anim.getBackBitmap() : null;
   }

   public final boolean isAnimating() {
      BasePageAnimation anim = this.animation;
      return anim != null ? anim.isRunning() : false;
   }

   public final void onPageTurnEnd(boolean canceled, int from) {
      if(!canceled) {
         if(DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + from);
         }

         if(from == 1) {
            DrawableAdView front = this.frontPage;
            if(front != null) {
               front.postDelayed((Runnable)(new Runnable() {
                  public final void run() {
                     DrawableAdView adView = defPackage.PageView.access$getFrontPage$p(defPackage.PageView.this);
                     if(adView != null) {
                        adView.loadAd();
                     }

                  }
               }), 200L);
            }
         } else if(from == 2) {
            ColorAdView back = this.backPage;
            if(back != null) {
               back.postDelayed((Runnable)(new Runnable() {
                  public final void run() {
                     ColorAdView adView = defPackage.PageView.access$getBackPage$p(defPackage.PageView.this);
                     if(adView != null) {
                        adView.loadAd();
                     }

                  }
               }), 200L);
            }
         }
      }

   }

   public final void releasePages() {
      DrawableAdView front = this.frontPage;
      if(front != null) {
         front.reset();
      }

      ColorAdView back = this.backPage;
      if(back != null) {
         back.reset();
      }

   }

   public final void finishPage(boolean forward) {
      if(forward) {
         DrawableAdView front = this.frontPage;
         if(front != null) {
            front.hideAd();
            front.reset();
         }
      } else {
         ColorAdView back = this.backPage;
         if(back != null) {
            back.hideAd();
            back.reset();
         }
      }

   }

   public final void translatePage(float absValue, boolean canceled, int from) {
      if(DEBUG) {
         Log.d(TAG, StringDecoder.decode("") + canceled);
      }

      if(canceled) {
         return;
      }

      if(DEBUG) {
         Log.d(TAG, StringDecoder.decode("") + from);
      }

      Integer pageType = null;
      if(from == 1) {
         DrawableAdView front = this.frontPage;
         if(front != null) {
            PageLoader loader = this.currentPage;
            if(loader != null) {
               pageType = loader.getPageType();
            }

            if(DEBUG) {
               Log.d(TAG, StringDecoder.decode("") + pageType);
            }

            if(pageType != null && pageType.intValue() == 0 || pageType != null && pageType.intValue() == 101 || pageType != null && pageType.intValue() == 103 || pageType != null && pageType.intValue() == 201) {
               front.setTranslationY(absValue);
               front.showAd();
            }
         }
      } else if(from == 2) {
         ColorAdView back = this.backPage;
         if(back != null) {
            PageLoader loader = this.currentPage;
            if(loader != null) {
               pageType = loader.getPageType();
            }

            if(DEBUG) {
               Log.d(TAG, StringDecoder.decode("") + pageType);
            }

            if(pageType != null && pageType.intValue() == 1 || pageType != null && pageType.intValue() == 105 || pageType != null && pageType.intValue() == 107 || pageType != null && pageType.intValue() == 200) {
               back.setTranslationY(absValue);
               back.showAd();
            }

            if(pageType != null && pageType.intValue() == -1) {
               PageLoader current = this.currentPage;
               if(current != null && current.showEndAd) {
                  if(DEBUG) {
                     Log.d(TAG, StringDecoder.decode(""));
                  }

                  back.setTranslationY(absValue);
                  back.showAd();
               }
            }
         }
      }
   }

   public final void finishPages() {
      if(DEBUG) {
         Log.d(TAG, StringDecoder.decode(""));
      }

      DrawableAdView front = this.frontPage;
      if(front != null) {
         front.hideAd();
         front.reset();
      }

      ColorAdView back = this.backPage;
      if(back != null) {
         back.hideAd();
         back.reset();
      }

   }

   public final void setPageStyle(PageStyle pageStyle) {
      Intrinsics.checkParameterIsNotNull(pageStyle, StringDecoder.decode(""));
      DrawableAdView front = this.frontPage;
      if(front != null) {
         front.setPageStyle(pageStyle);
      }

      ColorAdView back = this.backPage;
      if(back != null) {
         back.setPageStyle(pageStyle);
      }

   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.width = w;
      this.height = h;
      this.sizeReady = true;
      PageLoader loader = this.currentPage;
      if(loader != null) {
         loader.setDisplaySize(w, h);
      }

      PageTurnController controller = this.pageCallback;
      if(controller != null) {
         controller.setViewWidth(w);
      }

      PageTurnController controller2 = this.pageCallback;
      if(controller2 != null) {
         controller2.setViewHeight(h);
      }

   }

   public final void setPageMode(DragDirection mode, int nightAlpha) {
      Intrinsics.checkParameterIsNotNull(mode, StringDecoder.decode(""));
      this.pageStyle = mode;
      PageTurnController controller = this.pageCallback;
      if(controller != null) {
         controller.setDirection(mode);
      }

      if(this.width != 0 && this.height != 0) {
         DragDirection currentMode = this.pageStyle;
         switch(currentMode) {
         case DEFAULT:
            this.animation = new DefaultPageAnimation(this.width, this.height, this, this.animListener);
            break;
         case COVER:
            this.animation = new SlidePageAnimation(this.width, this.height, this, this.animListener);
            break;
         case SLIDE:
            this.animation = new SlidePageAnimation2(this.width, this.height, this, this.animListener);
            break;
         case NONE:
            this.animation = new NoAnimPageAnim(this.width, this.height, this, this.animListener);
            break;
         case SCROLL:
            this.animation = new ScrollPageAnimation(this.width, this.height, 0, nightAlpha, this, this.animListener);
            break;
         default:
            break;
         }

         PageTurnController controller2 = this.pageCallback;
         if(controller2 != null) {
            controller2.setListener(this.animation);
         }
      }

   }

   public final boolean nextPage() {
      boolean started;
      if(this.animation instanceof ScrollPageAnimation) {
         started = false;
      } else {
         turnPage(BasePageAnimation.Direction.NEXT);
         started = true;
      }

      return started;
   }

   public final boolean prevPage() {
      boolean started;
      if(this.animation instanceof ScrollPageAnimation) {
         started = false;
      } else {
         turnPage(BasePageAnimation.Direction.PREV);
         started = true;
      }

      return started;
   }

   private final void turnPage(BasePageAnimation.Direction direction) {
      if(this.touchListener == null) {
         return;
      }

      this.stopAnimation();
      if(direction == BasePageAnimation.Direction.PREV) {
         int startX = 0;
         int startY = this.height;
         BasePageAnimation anim = this.animation;
         if(anim != null) {
            anim.setStartPoint(startX, startY);
         }

         anim = this.animation;
         if(anim != null) {
            anim.setTouchPoint(startX, startY);
         }

         boolean hasPrev = this.handlePrev();
         anim = this.animation;
         if(anim != null) {
            anim.setDirection(direction);
         }

         if(!hasPrev) {
            return;
         }
      } else {
         int startY = this.height;
         BasePageAnimation anim = this.animation;
         if(anim != null) {
            anim.setStartPoint(this.width, startY);
         }

         anim = this.animation;
         if(anim != null) {
            anim.setTouchPoint(this.width, startY);
         }

         anim = this.animation;
         if(anim != null) {
            anim.setDirection(direction);
         }

         if(!this.handleNext()) {
            return;
         }
      }

      BasePageAnimation anim = this.animation;
      if(anim != null) {
         anim.startAutoScroll();
      }

      this.postInvalidate();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      Intrinsics.checkParameterIsNotNull(canvas, StringDecoder.decode(""));
      canvas.drawColor(this.backgroundColor);
      BasePageAnimation anim = this.animation;
      if(anim != null) {
         anim.onDraw(canvas);
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkParameterIsNotNull(event, StringDecoder.decode(""));
      super.onTouchEvent(event);
      if(!this.touchEnabled && event.getAction() != 0) {
         return true;
      }

      int x = (int)event.getX();
      int y = (int)event.getY();
      int action = event.getAction();
      if(action == 0) {
         this.downX = x;
         this.downY = y;
         this.moved = false;
         defPackage.PageView.PageListener listener = this.touchListener;
         if(listener == null) {
            Intrinsics.throwNpe();
         }

         this.touchEnabled = listener.onTouchStart();
         BasePageAnimation anim = this.animation;
         if(anim != null) {
            anim.onTouchEvent(event);
         }
      } else if(action == 1) {
         if(!this.moved) {
            int startY = this.downY;
            // a downward gesture that starts inside the status bar is ignored
            if(y - startY > 0 && startY <= StatusBarHeightUtil.getStatusBarHeight(this.getContext())) {
               if(DEBUG) {
                  Log.d(TAG, StringDecoder.decode(""));
               }

               return true;
            }

            if(this.clickRect == null) {
               // middle third of the width, upper four fifths of the height
               int viewWidth = this.width;
               this.clickRect = new RectF((float)viewWidth / 3.0F, 0.0F, (float)(viewWidth * 2) / 3.0F, (float)(this.height * 4) / 5.0F);
            }

            PageLoader loader = this.currentPage;
            if(loader != null && loader.isInSelectArea(x, y)) {
               defPackage.PageView.PageListener listener = this.touchListener;
               if(listener != null) {
                  PageLoader current = this.currentPage;
                  listener.onSelect(current != null ? current.getSelectedPage() : null);
               }

               return true;
            }

            RectF rect = this.clickRect;
            if(rect != null && rect.contains((float)x, (float)y)) {
               defPackage.PageView.PageListener listener = this.touchListener;
               if(listener != null) {
                  listener.onMenuTap();
               }

               return true;
            }
         }

         BasePageAnimation anim = this.animation;
         if(anim != null) {
            anim.onTouchEvent(event);
         }
      } else if(action == 2) {
         int startY = this.downY;
         if(y - startY > 0 && startY <= StatusBarHeightUtil.getStatusBarHeight(this.getContext())) {
            if(DEBUG) {
               Log.d(TAG, StringDecoder.decode(""));
            }

            return true;
         }

         ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
         Intrinsics.checkExpressionValueIsNotNull(configuration, StringDecoder.decode(""));
         int touchSlop = configuration.getScaledTouchSlop();
         if(!this.moved) {
            float distanceX = Math.abs((float)this.downX - event.getX());
            float slop = (float)touchSlop;
            this.moved = distanceX > slop || Math.abs((float)this.downY - event.getY()) > slop;
         }

         if(this.moved) {
            BasePageAnimation anim = this.animation;
            if(anim != null) {
               anim.onTouchEvent(event);
            }
         }
      }

      return true;
   }

   private final boolean handleNext() {
      defPackage.PageView.PageListener listener = this.touchListener;
      if(listener != null) {
         listener.onNextPage();
      }

      PageLoader loader = this.currentPage;
      return loader != null ? loader.next() : false;
   }

   private final boolean handlePrev() {
      defPackage.PageView.PageListener listener = this.touchListener;
      if(listener != null) {
         listener.onPrevPage();
      }

      PageLoader loader = this.currentPage;
      return loader != null ? loader.prev() : false;
   }

   private final void handleComplete() {
      defPackage.PageView.PageListener listener = this.touchListener;
      if(listener != null) {
         listener.onComplete();
      }

      PageLoader loader = this.currentPage;
      if(loader != null) {
         loader.onFlipComplete();
      }

   }

   @Override
   public void computeScroll() {
      BasePageAnimation anim = this.animation;
      if(anim != null) {
         anim.computeScroll();
      }

      super.computeScroll();
   }

   public final void stopAnimation() {
      BasePageAnimation anim = this.animation;
      if(anim != null) {
         anim.stopScroll();
      }

   }

   public final void setTouchListener(defPackage.PageView.PageListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, StringDecoder.decode(""));
      this.touchListener = listener;
   }

   public final void showPrevPage() {
      if(this.sizeReady) {
         BasePageAnimation anim = this.animation;
         if(anim instanceof PageAnimation) {
            if(anim == null) {
               throw new TypeCastException(StringDecoder.decode(""));
            }

            ((PageAnimation)anim).swapBitmaps();
         }

         PageLoader loader = this.currentPage;
         if(loader != null) {
            loader.drawPage(this.getNextBitmap(), false);
         }

      }
   }

   public final void showNextPage() {
      if(this.sizeReady) {
         BasePageAnimation anim = this.animation;
         if(anim instanceof PageAnimation) {
            if(anim == null) {
               throw new TypeCastException(StringDecoder.decode(""));
            }

            ((PageAnimation)anim).swapBitmaps();
         }

         PageLoader loader = this.currentPage;
         if(loader != null) {
            loader.drawPage(this.getNextBitmap(), false);
         }

      }
   }

   public final void showPage(boolean pop) {
      if(this.sizeReady) {
         if(!pop) {
            BasePageAnimation anim = this.animation;
            if(anim instanceof ScrollPageAnimation) {
               if(anim == null) {
                  throw new TypeCastException(StringDecoder.decode(""));
               }

               ((ScrollPageAnimation)anim).reset();
            }
         }

         PageLoader loader = this.currentPage;
         if(loader != null) {
            loader.drawPage(this.getNextBitmap(), pop);
         }

      }
   }

   public final void redrawPage() {
      if(this.sizeReady) {
         BasePageAnimation anim = this.animation;
         if(anim instanceof ScrollPageAnimation) {
            if(anim == null) {
               throw new TypeCastException(StringDecoder.decode(""));
            }

            ((ScrollPageAnimation)anim).reset();
         }

         PageLoader loader = this.currentPage;
         if(loader != null) {
            loader.drawCurrentPage(this.getNextBitmap());
         }

      }
   }

   public final void showPageAnim(boolean pop, boolean quiet) {
      if(this.sizeReady) {
         if(!pop) {
            BasePageAnimation anim = this.animation;
            if(anim instanceof ScrollPageAnimation) {
               if(anim == null) {
                  throw new TypeCastException(StringDecoder.decode(""));
               }

               ((ScrollPageAnimation)anim).reset();
            }
         }

         PageLoader loader = this.currentPage;
         if(loader != null) {
            loader.drawPageAnim(this.getNextBitmap(), pop, quiet);
         }

      }
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      BasePageAnimation anim = this.animation;
      if(anim != null) {
         anim.stopScroll();
      }

      anim = this.animation;
      if(anim != null) {
         anim.release();
      }

      this.currentPage = (PageLoader)null;
      this.animation = (BasePageAnimation)null;
   }

   public final PageLoader loadBook(BookCollBean book, FreeAdView freeAdView) {
      Intrinsics.checkParameterIsNotNull(freeAdView, StringDecoder.decode(""));
      PageLoader loader = this.currentPage;
      if(loader != null) {
         if(loader == null) {
            Intrinsics.throwNpe();
         }

         return loader;
      } else {
         this.currentPage = new ChapterPageLoader(this, book);
         PageLoader created = this.currentPage;
         if(created != null) {
            created.setFreeAdView(freeAdView);
         }

         if(this.width != 0 || this.height != 0) {
            PageLoader sized = this.currentPage;
            if(sized != null) {
               sized.setDisplaySize(this.width, this.height);
            }
         }

         PageTurnController controller = this.pageCallback;
         if(controller != null) {
            controller.setState(this.currentPage);
         }

         PageLoader result = this.currentPage;
         if(result == null) {
            Intrinsics.throwNpe();
         }

         return result;
      }
   }

   public final void setBgColor(int color){
      this.backgroundColor = color;
      this.invalidate();
   }

   public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
      ReaderSettings3 settings = ReaderSettings3.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(settings, StringDecoder.decode(""));
      int color;
      if(settings.isNightMode()) {
         color = ContextCompat.getColor(context, PageStyle.NIGHT.getBgColorRes());
      } else {
         ReaderSettings3 currentSettings = ReaderSettings3.getInstance();
         Intrinsics.checkExpressionValueIsNotNull(currentSettings, StringDecoder.decode(""));
         PageStyle style = currentSettings.getPageStyle();
         Intrinsics.checkExpressionValueIsNotNull(style, StringDecoder.decode(""));
         color = ContextCompat.getColor(context, style.getBgColorRes());
      }

      this.backgroundColor = color;
      this.setWillNotDraw(false);
   }

   // bit 2 drops the attribute set, bit 4 resets the style attribute to 0
   public PageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public PageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public static final DrawableAdView access$getFrontPage$p(defPackage.PageView view) {
      return view.frontPage;
   }

   public static final ColorAdView access$getBackPage$p(defPackage.PageView view) {
      return view.backPage;
   }

   public static final boolean access$canTurnNext(defPackage.PageView view) {
      return view.handleNext();
   }

   public static final boolean access$canTurnPrev(defPackage.PageView view) {
      return view.handlePrev();
   }

   public static final void access$completeFlip(defPackage.PageView view) {
      view.handleComplete();
   }

   public static final PageLoader access$getCurrentPage$p(defPackage.PageView view) {
      return view.currentPage;
   }

   public static final PageTurnController access$getPageCallback$p(defPackage.PageView view) {
      return view.pageCallback;
   }

   static {
      DEBUG = BuildConfig.DEBUG;
   }

   {
      this.animListener = new BasePageAnimation.Listener() {
         @Override
         public boolean hasNext() {
            return defPackage.PageView.access$canTurnNext(defPackage.PageView.this);
         }

         @Override
         public boolean hasPrev() {
            return defPackage.PageView.access$canTurnPrev(defPackage.PageView.this);
         }

         @Override
         public void onComplete() {
            defPackage.PageView.access$completeFlip(defPackage.PageView.this);
         }

         @Override
         public void onStartPoint(float x, float y) {
            PageLoader loader = defPackage.PageView.access$getCurrentPage$p(defPackage.PageView.this);
            if(loader != null) {
               loader.setStartPoint(x, y);
            }

         }

         @Override
         public void onEndPoint(float x, float y) {
            PageLoader loader = defPackage.PageView.access$getCurrentPage$p(defPackage.PageView.this);
            if(loader != null) {
               loader.setEndPoint(x, y);
            }

         }

         @Override
         public void onAnimStart() {
            PageTurnController controller = defPackage.PageView.access$getPageCallback$p(defPackage.PageView.this);
            if(controller != null) {
               controller.onPageStart();
            }

         }

         @Override
         public void onAnimEnd() {
            PageTurnController controller = defPackage.PageView.access$getPageCallback$p(defPackage.PageView.this);
            if(controller != null) {
               controller.onPageEnd();
            }

         }

         @Override
         public void onDrawArea(float leftNormalized, float pageMargins, Rect rect) {
            Intrinsics.checkParameterIsNotNull(rect, StringDecoder.decode(""));
            PageTurnController controller = defPackage.PageView.access$getPageCallback$p(defPackage.PageView.this);
            if(controller != null) {
               controller.onDrag(leftNormalized, pageMargins, rect);
            }

         }

         @Override
         public void onProgress(float labelTop) {
            PageTurnController controller = defPackage.PageView.access$getPageCallback$p(defPackage.PageView.this);
            if(controller != null) {
               controller.onScroll(labelTop);
            }

         }
      };
   }

   public interface PageListener {
      void onSelect(BookRef page);

      boolean onTouchStart();

      void onMenuTap();

      void onNextPage();

      void onPrevPage();

      void onComplete();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
