/*
 * Builds a vertical filter panel with one row per filter type and tracks the chosen item of each
 * type. populate turns fixed options, book categories and book tags into FilterItem lists, and
 * addRow turns each list into a row. Each row's child 0 is a lone TextView for the first item, and
 * its child 1 is a wrapping FlexboxLayout holding the rest. Every item view carries its FilterItem
 * as its tag, and itemMap, keyed by type, holds the current choice per row. Clicks and
 * setSelectedItems both update itemMap and use clearSelection so that a row keeps one selected
 * view; only clicks notify the listener.
 */
package defPackage;

import android.content.Context;
import android.content.res.Resources;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dorvavik.reader.app.App;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookCategory;
import com.dorvavik.reader.provider.model.bean.BookTag;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtils;
import kotlin.TypeCastException;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryFilterLayout extends LinearLayout {
   /**
    * Current choice per row, keyed by FilterItem.type (0 to 3 as built by populate). getFlexBoxMap
    * hands out this same object, so callers see later changes.
    */
   private final ArrayMap<Integer, CategoryFilterLayout.FilterItem> itemMap;
   /**
    * Null means clicks still update the selection but nobody is notified.
    */
   private CategoryFilterLayout.ItemClickListener itemClickListener;

   /**
    * Static bridge that lets the anonymous click listener in createItemView reach the private map.
    */
   public static final ArrayMap getItemMap(CategoryFilterLayout layout) {
      return layout.itemMap;
   }

   /**
    * Lets the click listener run the private clearSelection for the clicked view.
    */
   public static final void clearSelectionOf(CategoryFilterLayout layout, View it) {
      layout.clearSelection(it);
   }

   public static final CategoryFilterLayout.ItemClickListener getItemClickListener(CategoryFilterLayout layout) {
      return layout.itemClickListener;
   }

   /**
    * An empty list adds neither a row nor a map entry.
    */
   private final void addRow(List<CategoryFilterLayout.FilterItem> datas) {
      if (!((Collection)datas).isEmpty()) {
         CategoryFilterLayout.this.addView((View)this.createRow(datas));
         CategoryFilterLayout.FilterItem item = datas.get(0);
         // The first item is stored as the row's initial choice only when its id differs from
         // StringDecoder.decode(""), the same call populate uses for the ids of its default
         // entries.
         if (!Intrinsics.areEqual((Object)item.getId(), (Object)StringDecoder.decode(""))) {
            this.itemMap.put(item.getType(), item);
         }
      }

   }

   /**
    * Rows are added in a fixed order. Type 0 has a default entry plus two entries with ids "0" and
    * "1". Type 1 has a default entry plus one entry per category, and type 2 a default entry plus
    * one per tag. Type 3 has three entries. Nothing is removed first, so a second call appends a
    * second set of rows.
    */
   public final void populate(List<BookCategory> bookCates, List<BookTag> bookTags) {
      Resources resources = App.getAppContext().getResources();
      String defaultValue = resources.getString(R.string.f0);
      List<CategoryFilterLayout.FilterItem> rowData = new ArrayList<>();
      rowData.add(new CategoryFilterLayout.FilterItem(defaultValue, StringDecoder.decode(""), 0));
      // Mask 4 forces type 0 through the defaulting constructor, which matches the explicit 0
      // passed in.
      rowData.add(new CategoryFilterLayout.FilterItem(resources.getString(R.string.fi), String.valueOf(0), 0, 4, (DefaultConstructorMarker)null));
      rowData.add(new CategoryFilterLayout.FilterItem(resources.getString(R.string.fa), String.valueOf(1), 0, 4, (DefaultConstructorMarker)null));
      this.addRow(rowData);
      rowData = new ArrayList<>();
      rowData.add(new CategoryFilterLayout.FilterItem(defaultValue, StringDecoder.decode(""), 1));

      for (BookCategory it : bookCates) {
         rowData.add(new CategoryFilterLayout.FilterItem(it.getCateName(), it.getCateId(), 1));
      }

      this.addRow(rowData);
      // With no tags the panel has three rows, so the type 3 row sits at child index 2.
      if (!((Collection)bookTags).isEmpty()) {
         rowData = new ArrayList<>();
         rowData.add(new CategoryFilterLayout.FilterItem(defaultValue, StringDecoder.decode(""), 2));

         for (BookTag tag : bookTags) {
            rowData.add(new CategoryFilterLayout.FilterItem(tag.getName(), tag.getId(), 2));
         }

         this.addRow(rowData);
      }

      rowData = new ArrayList<>();
      // In the type 3 row the first of these three entries, not a separate default, becomes the
      // initially selected view.
      rowData.add(new CategoryFilterLayout.FilterItem(resources.getString(R.string.fh), StringDecoder.decode(""), 3));
      rowData.add(new CategoryFilterLayout.FilterItem(resources.getString(R.string.fc), StringDecoder.decode(""), 3));
      rowData.add(new CategoryFilterLayout.FilterItem(resources.getString(R.string.fb), StringDecoder.decode(""), 3));
      this.addRow(rowData);
   }

   /**
    * rowData must not be empty. rowData[0] goes straight into the row with no left margin and
    * starts selected. The rest go into the FlexboxLayout with the dpToPx(18) left margin. Every
    * item gets the dpToPx(15) bottom margin, and the row is tagged with the first item's type.
    */
   private final LinearLayout createRow(List<CategoryFilterLayout.FilterItem> rowData) {
      int margin = (int)DensityUtils.dpToPx(18.0F, this.getContext());
      int marginBottom = (int)DensityUtils.dpToPx(15.0F, this.getContext());
      CategoryFilterLayout.FilterItem firstItem = rowData.get(0);
      LinearLayout rowLayout = this.createRowLayout();
      rowLayout.setTag(firstItem.getType());
      TextView firstView = this.createItemView(firstItem, 0, marginBottom);
      // Every row therefore starts with its first entry selected, which is the entry addRow may
      // store in itemMap.
      firstView.setSelected(true);
      rowLayout.addView((View)firstView);
      FlexboxLayout flexboxLayout = this.createFlexBox();
      // A one-item row still gets an empty FlexboxLayout, which clearSelection and
      // setSelectedItems expect as child 1.
      if (rowData.size() > 1) {
         int index = 1;

         for(int size = rowData.size(); index < size; ++index) {
            flexboxLayout.addView((View)this.createItemView(rowData.get(index), margin, marginBottom));
         }
      }

      rowLayout.addView((View)flexboxLayout);
      return rowLayout;
   }

   private final LinearLayout createRowLayout() {
      LinearLayout rowLayout = new LinearLayout(this.getContext());
      // 0 is LinearLayout.HORIZONTAL, so the first item sits left of the FlexboxLayout. Width is
      // MATCH_PARENT (-1) and height WRAP_CONTENT (-2).
      rowLayout.setOrientation(0);
      LayoutParams params = new LayoutParams(-1, -2);
      rowLayout.setLayoutParams((ViewGroup.LayoutParams)params);
      return rowLayout;
   }

   private final TextView createItemView(CategoryFilterLayout.FilterItem rowData, int margin, int marginBottom) {
      TextView textView = new TextView(this.getContext());
      LayoutParams params = new LayoutParams(-2, -2);
      params.leftMargin = margin;
      params.bottomMargin = marginBottom;
      textView.setTextSize(13.0F);
      textView.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.fx));
      textView.setText((CharSequence)rowData.getTitle());
      textView.setBackgroundResource(2131231035);
      textView.setPadding((int)DensityUtils.dpToPx(3.0F, this.getContext()), 0, (int)DensityUtils.dpToPx(3.0F, this.getContext()), 0);
      textView.setLayoutParams((ViewGroup.LayoutParams)params);
      // The tag is how click handling and setSelectedItems map a view back to its FilterItem.
      textView.setTag(rowData);
      textView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Clicking the view that is already selected does nothing, so the listener fires only
            // on a real change.
            if (!it.isSelected()) {
               // The row is deselected first and this view selected after, so the row ends with
               // exactly this one selected.
               CategoryFilterLayout.clearSelectionOf(CategoryFilterLayout.this, it);
               it.setSelected(true);
               Object tag = it.getTag();
               if (tag == null) {
                  throw new TypeCastException(StringDecoder.decode(""));
               }

               CategoryFilterLayout.FilterItem clickFilterItem = (CategoryFilterLayout.FilterItem)tag;
               // Overwrites the previous choice of the same type.
               CategoryFilterLayout.getItemMap(CategoryFilterLayout.this).put(clickFilterItem.getType(), clickFilterItem);
               CategoryFilterLayout.ItemClickListener listener = CategoryFilterLayout.getItemClickListener(CategoryFilterLayout.this);
               if (listener != null) {
                  listener.onItemSelected();
               }
            }
         }
      }));
      return textView;
   }

   private final FlexboxLayout createFlexBox() {
      FlexboxLayout flexboxLayout = new FlexboxLayout(this.getContext());
      // 1 is FlexWrap.WRAP and 0 is JustifyContent.FLEX_START, so items flow from the left and
      // wrap onto new lines.
      flexboxLayout.setFlexWrap(1);
      flexboxLayout.setJustifyContent(0);
      return flexboxLayout;
   }

   // Deselects every item in the row that contains the given item view.
   private final void clearSelection(View it) {
      ViewParent parent = it.getParent();
      // For an item inside the FlexboxLayout the row is the grandparent, so the row's child 0 and
      // every flex item are cleared.
      if (parent instanceof FlexboxLayout) {
         FlexboxLayout flexbox = (FlexboxLayout)parent;
         ViewParent rowParent = flexbox.getParent();
         // A null parent or child throws TypeCastException and ends the call.
         if (rowParent == null) {
            throw new TypeCastException(StringDecoder.decode(""));
         }

         View defaultItem = ((LinearLayout)rowParent).getChildAt(0);
         if (defaultItem == null) {
            throw new TypeCastException(StringDecoder.decode(""));
         }

         ((TextView)defaultItem).setSelected(false);
         int index = 0;

         for(int count = flexbox.getChildCount(); index < count; ++index) {
            View child = flexbox.getChildAt(index);
            if (child == null) {
               throw new TypeCastException(StringDecoder.decode(""));
            }

            ((TextView)child).setSelected(false);
         }
      } else if (parent instanceof LinearLayout) {
         // Otherwise the view is a row's first item. Only the flex items at child 1 are cleared,
         // and the caller then selects the first item itself.
         LinearLayout selectedRow = (LinearLayout)parent;
         View second = selectedRow.getChildAt(1);
         if (second == null) {
            throw new TypeCastException(StringDecoder.decode(""));
         }

         FlexboxLayout flexbox = (FlexboxLayout)second;
         int index = 0;

         for(int count = flexbox.getChildCount(); index < count; ++index) {
            View child = flexbox.getChildAt(index);
            if (child == null) {
               throw new TypeCastException(StringDecoder.decode(""));
            }

            ((TextView)child).setSelected(false);
         }
      }

   }

   /**
    * Replaces itemMap with selectedItems, then scans the rows top to bottom for each entry,
    * checking each row's first view and then its flex items with FilterItem.equals. The first
    * matching view is selected after its row is cleared. An entry with no matching view changes
    * only itemMap, and the listener is not called. Example: the entry 1 -> FilterItem("A", "7", 1)
    * selects the view populate built for a category named "A" with id "7".
    */
   public final void setSelectedItems(Map<Integer, CategoryFilterLayout.FilterItem> selectedItems) {
      this.itemMap.clear();
      this.itemMap.putAll(selectedItems);

      // Any exception while walking the views silently skips the remaining entries; itemMap has
      // already been replaced by then.
      try {
         for (Map.Entry<Integer, CategoryFilterLayout.FilterItem> it : selectedItems.entrySet()) {
            TextView selectView = null;
            int rowIndex = 0;

            for(int rowCount = this.getChildCount(); rowIndex < rowCount; ++rowIndex) {
               View child = this.getChildAt(rowIndex);
               if (child == null) {
                  throw new TypeCastException(StringDecoder.decode(""));
               }

               LinearLayout row = (LinearLayout)child;
               View first = row.getChildAt(0);
               if (first == null) {
                  throw new TypeCastException(StringDecoder.decode(""));
               }

               TextView title = (TextView)first;
               Object titleTag = title.getTag();
               if (titleTag == null) {
                  throw new TypeCastException(StringDecoder.decode(""));
               }

               if (Intrinsics.areEqual(it.getValue(), (CategoryFilterLayout.FilterItem)titleTag)) {
                  selectView = title;
                  break;
               }

               View second = row.getChildAt(1);
               if (second == null) {
                  throw new TypeCastException(StringDecoder.decode(""));
               }

               FlexboxLayout childRow = (FlexboxLayout)second;
               int itemIndex = 0;

               for(int itemCount = childRow.getChildCount(); itemIndex < itemCount; ++itemIndex) {
                  View itemView = childRow.getChildAt(itemIndex);
                  if (itemView == null) {
                     throw new TypeCastException(StringDecoder.decode(""));
                  }

                  TextView childItem = (TextView)itemView;
                  Object itemTag = childItem.getTag();
                  if (itemTag == null) {
                     throw new TypeCastException(StringDecoder.decode(""));
                  }

                  if (Intrinsics.areEqual(it.getValue(), (CategoryFilterLayout.FilterItem)itemTag)) {
                     selectView = childItem;
                     break;
                  }
               }

               // The inner break leaves only the item loop, so this check stops the row scan as
               // well.
               if (selectView != null) {
                  break;
               }
            }

            if (selectView != null) {
               this.clearSelection((View)selectView);
               selectView.setSelected(true);
            }
         }
      } catch (Exception e) {
      }

   }

   public final void setItemFlexBoxClickListener(CategoryFilterLayout.ItemClickListener listener) {
      this.itemClickListener = listener;
   }

   /**
    * Returns itemMap itself, not a copy.
    */
   public final Map<Integer, CategoryFilterLayout.FilterItem> getFlexBoxMap() {
      return (Map)this.itemMap;
   }

   /**
    * Orientation 1 is LinearLayout.VERTICAL, so rows stack; width matches the parent and height
    * wraps the rows.
    */
   public CategoryFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.itemMap = new ArrayMap<>();
      this.setOrientation(1);
      this.setLayoutParams((ViewGroup.LayoutParams)(new LayoutParams(-1, -2)));
      this.setBackgroundColor(ContextCompat.getColor(context, R.color.go));
   }

   // Default-argument constructor: mask bit 2 drops attrs, bit 4 replaces defStyleAttr with -1.
   public CategoryFilterLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? -1 : defStyleAttr);
   }

   public CategoryFilterLayout(Context context, AttributeSet attrs) {
      // Mask 4 replaces the 0 given here with -1, so XML inflation reaches the three-argument
      // constructor with defStyleAttr -1.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   // Consumes every touch event.
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Returning true also stops touches on empty parts of the panel from reaching the parent's
      // onTouchEvent.
      return true;
   }

   /**
    * Called after a click changes a row's choice. It takes no arguments, so read getFlexBoxMap for
    * the new state.
    */
   public interface ItemClickListener {
      void onItemSelected();
   }

   /**
    * Immutable value for one option: type names its row and id the option. Because equality covers
    * all three fields, setSelectedItems can match items built elsewhere.
    */
   public static final class FilterItem {
      private final String title;
      private final String id;
      private final int type;

      public final String getTitle() {
         return this.title;
      }

      public final String getId() {
         return this.id;
      }

      public final int getType() {
         return this.type;
      }

      public FilterItem(String title, String id, int type) {
         this.title = title;
         this.id = id;
         this.type = type;
      }

      // Default-argument constructor: mask bit 2 empties id, bit 4 resets type to 0.
      public FilterItem(String title, String id, int type, int mask, DefaultConstructorMarker marker) {
         this(title, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? 0 : type);
      }

      @Override
      public String toString() {
         return StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.type + StringDecoder.decode("");
      }

      @Override
      public int hashCode() {
         // A null title or id hashes as 0. The result is (h(title) * 31 + h(id)) * 31 + type,
         // which is consistent with equals.
         int hash = this.title != null ? this.title.hashCode() : 0;
         int result = hash * 31;
         hash = this.id != null ? this.id.hashCode() : 0;
         result = (result + hash) * 31 + this.type;
         return result;
      }

      @Override
      public boolean equals(Object o) {
         if (this != o) {
            if (o instanceof CategoryFilterLayout.FilterItem) {
               CategoryFilterLayout.FilterItem other = (CategoryFilterLayout.FilterItem)o;
               if (Intrinsics.areEqual((Object)this.title, (Object)other.title) && Intrinsics.areEqual((Object)this.id, (Object)other.id) && this.type == other.type) {
                  return true;
               }

               return false;
            }

            return false;
         } else {
            return true;
         }
      }
   }
}
