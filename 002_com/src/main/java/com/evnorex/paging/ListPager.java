/*
 * Pages through a list of Section objects, a fixed number per page, and keeps running end offsets
 * that count each section's items plus one. The constructor reads the item count and computes
 * those offsets once, so later changes to the list do not reach them. getPage, nextPage and
 * previousPage set the current page index, and each PageSearch takes its start from that index
 * when it is created. The page size is static and shared by every instance.
 */
package com.evnorex.paging;

import java.util.List;

/**

      page 1  page 2  page 3
    | 1 2 3 | 4 5 6 | 7 8 9 |

 */

public final class ListPager implements IndexedPager {

	private List items;

	/**
	 * Because this is static, setPageSize changes page counts for all pagers at once. A size of
	 * zero makes getPageCount throw ArithmeticException.
	 */
	private static int pageSize = 5;

	int[] pageEnds;

	private int pageIndex;

	private int itemCount;

	private void updateItemCount( ) {
		itemCount = items.size( );
	}


	// running total over the sections: each one counts its items plus one
	private void computeOffsets(  ) {
		// Every list element must be a Section, or the constructor throws ClassCastException. For
		// example, sections with 2, 0 and 3 items give offsets 3, 4 and 8.
		int[] pageEnds = new int[ itemCount ];

		int sum = 0;
		for ( int i = 0; i < itemCount; i++ ) {
			Section page = ( Section ) items.get( i );
			int size = page.getItems( ).size( );
			int pageEnd = size + 1;
			sum += pageEnd;
			pageEnds[ i ] = sum;
		}
		this.pageEnds = pageEnds;
	}


	public boolean isEmpty() {
		if ( itemCount == 0 ) return true; else return false;
	}

	/**
	 * A view of one page whose start is fixed at construction, so later page changes do not move
	 * an existing view.
	 */
	final class PageSearch implements PageView {
	

		private int start;


		private Section[] loadItems() {
			int size = getSize();
			Section pageItems[] = new SimpleSection[size];
			int j = 0;
			for ( int i = 0; i < size; i++ ) {
				// Items are cast and copied afresh on every getItems call.
				Section bean = ( Section ) items.get( start + i );
				pageItems[j++] = bean;
			}
			return pageItems;
		}

		
		PageSearch() {
			start = pageIndex * pageSize;

		}

		public Section[] getItems( ) {
			return loadItems();
		}

		public int getStart( ) {
			return this.start;
		}

		public int getSize() {
			// The last page may be short: with 12 items and a page size of 5, page 2 starts at 10
			// and holds 2 items.
			int size = ( itemCount - start );
			return size >= pageSize ? pageSize : size;
		}
	}

	
	public PageView getPage( int pageIndex ) throws PageException {
		int pageCount = getPageCount();
		// Valid indexes run from 0 to the page count minus one, so an empty list has no valid
		// page.
		if ( pageIndex < pageCount && pageIndex >= 0  ) {
			this.pageIndex = pageIndex;
			return new PageSearch( );
		} else {
			StringBuilder buffer = new StringBuilder();
			buffer.append ( unnamed.z.c( "" ) );
			buffer.append( pageIndex ).append( unnamed.z.c( "" ) );
			throw new PageException( buffer.toString( ) );
		}

	}

	
	
	public boolean hasNext() {
		return pageIndex + 1 < getPageCount();
	}

	public ListPager( List items ) {
		this.items = items;
		updateItemCount();
		computeOffsets();
	}

	public boolean hasPrevious() {
		if ( pageIndex > 0 ) return true;
		return false;
	}

	public static void setPageSize( int i ) {
		pageSize = i;
	}

	/**
	 * Rounds up: 12 items at size 5 give 2 full pages plus 1 partial page, so 3 pages.
	 */
	public int getPageCount() {
		int pageCount = itemCount / pageSize;
		if ( itemCount % pageSize != 0 ) pageCount++;
		return pageCount;
	}


	public int getPageIndex() {
		return pageIndex;
	}

	
	public int getPageEnd( int columnIndex ) throws PageException {
		
		// The bound is the item count, which equals the length of the offset array.
		if ( columnIndex < getItemCount() && columnIndex >= 0 ) {
			return pageEnds[ columnIndex ];
		} else {
			StringBuilder buffer = new StringBuilder();
			buffer.append ( unnamed.z.c( "" ) );
			buffer.append( columnIndex ).append( unnamed.z.c( "" ) );
			throw new PageException( buffer.toString( ) );
		}	
		

	}

	public PageView previousPage() throws PageException {
		--pageIndex;
		return getPage( pageIndex );
	}

	public PageView nextPage( )  throws PageException  {
		++pageIndex;
		return getPage( pageIndex );
	}

	public int getItemCount( ) {
		return itemCount;
	}


}
