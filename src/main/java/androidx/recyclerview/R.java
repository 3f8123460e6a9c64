package androidx.recyclerview;

public final class R {

	// private constructor
	private R() {
	}

	public static final class attr {
		
		// private constructor
		private attr() {
		}
		
		public static int fastScrollEnabled=0x7f04022b;
		public static int fastScrollHorizontalThumbDrawable=0x7f04022c;
		public static int fastScrollHorizontalTrackDrawable=0x7f04022d;
		public static int fastScrollVerticalThumbDrawable=0x7f04022e;
		public static int fastScrollVerticalTrackDrawable=0x7f04022f;
		public static int layoutManager=0x7f0402ea;
		public static int reverseLayout=0x7f040493;
		public static int spanCount=0x7f0404da;
		public static int stackFromEnd=0x7f0404e5;
		public static int recyclerViewStyle=0x7f04048d;
	}
	
	public static final class dimen {
		
		// private constructor
		private dimen() {
		}
		
		public static int item_touch_helper_max_drag_scroll_per_frame=0x7f0700a4;
		public static int item_touch_helper_swipe_escape_max_velocity=0x7f0700a5;
		public static int item_touch_helper_swipe_escape_velocity=0x7f0700a6;
		public static int fastscroll_default_thickness=0x7f07009a;
		public static int fastscroll_margin=0x7f07009b;
		public static int fastscroll_minimum_range=0x7f07009c;
	}
	
	public static final class id {
		
		// private constructor
		private id() {
		}
		
		public static int item_touch_helper_previous_elevation=0x7f0901aa;
	}
	
	public static final class styleable {
		
		// private constructor
		private styleable() {
		}
		
		/**
		Attributes that can be used with a RecyclerView. 
		<p>Includes the following attributes:</p>
		<table>
 		 <colgroup align="left" />
		<colgroup align="left" />
		<tr><th>attribute</th><th>description</th></tr>
		<tr><td><code>{@link #RecyclerView_android_clipToPadding android:clipToPadding}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_android_descendantFocusability android:descendantFocusability}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_android_orientation android:orientation}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_fastScrollEnabled androidx.recyclerview:fastScrollEnabled}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_fastScrollHorizontalThumbDrawable androidx.recyclerview:fastScrollHorizontalThumbDrawable}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_fastScrollHorizontalTrackDrawable androidx.recyclerview:fastScrollHorizontalTrackDrawable}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_fastScrollVerticalThumbDrawable androidx.recyclerview:fastScrollVerticalThumbDrawable}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_fastScrollVerticalTrackDrawable androidx.recyclerview:fastScrollVerticalTrackDrawable}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_layoutManager androidx.recyclerview:layoutManager}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_reverseLayout androidx.recyclerview:reverseLayout}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_spanCount androidx.recyclerview:spanCount}</code></td><td></td></tr>
		<tr><td><code>{@link #RecyclerView_stackFromEnd androidx.recyclerview:stackFromEnd}</code></td><td></td></tr>
		</table>
		@see #RecyclerView_android_clipToPadding
		@see #RecyclerView_android_descendantFocusability
		@see #RecyclerView_android_orientation
		@see #RecyclerView_fastScrollEnabled
		@see #RecyclerView_fastScrollHorizontalThumbDrawable
		@see #RecyclerView_fastScrollHorizontalTrackDrawable
		@see #RecyclerView_fastScrollVerticalThumbDrawable
		@see #RecyclerView_fastScrollVerticalTrackDrawable
		@see #RecyclerView_layoutManager
		@see #RecyclerView_reverseLayout
		@see #RecyclerView_spanCount
		@see #RecyclerView_stackFromEnd
		*/
		public static int[] RecyclerView= {
					0x010100c4, 0x010100eb, 0x010100f1, 0x7f04022b,
					0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f04022f,
					0x7f0402ea, 0x7f040493, 0x7f0404da, 0x7f0404e5
		};
		/**
		<p>This symbol is the offset where the {@link android.R.attr#orientation}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name android:orientation
		*/
		public static int RecyclerView_android_orientation=0;
		/**
		<p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name android:clipToPadding
		*/
		public static int RecyclerView_android_clipToPadding=1;
		/**
		<p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name android:descendantFocusability
		*/
		public static int RecyclerView_android_descendantFocusability=2;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollEnabled}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:fastScrollEnabled
		*/
		public static int RecyclerView_fastScrollEnabled=3;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollHorizontalThumbDrawable}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:fastScrollHorizontalThumbDrawable
		*/
		public static int RecyclerView_fastScrollHorizontalThumbDrawable=4;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollHorizontalTrackDrawable}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:fastScrollHorizontalTrackDrawable
		*/
		public static int RecyclerView_fastScrollHorizontalTrackDrawable=5;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollVerticalThumbDrawable}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:fastScrollVerticalThumbDrawable
		*/
		public static int RecyclerView_fastScrollVerticalThumbDrawable=6;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollVerticalTrackDrawable}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:fastScrollVerticalTrackDrawable
		*/
		public static int RecyclerView_fastScrollVerticalTrackDrawable=7;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#layoutManager}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:layoutManager
		*/
		public static int RecyclerView_layoutManager=8;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#reverseLayout}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:reverseLayout
		*/
		public static int RecyclerView_reverseLayout=9;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#spanCount}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:spanCount
		*/
		public static int RecyclerView_spanCount=10;
		/**
		<p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#stackFromEnd}
		attribute's value can be found in the {@link #RecyclerView} array.
 		@attr name androidx.recyclerview:stackFromEnd
		*/
		public static int RecyclerView_stackFromEnd=11;
	}
}
