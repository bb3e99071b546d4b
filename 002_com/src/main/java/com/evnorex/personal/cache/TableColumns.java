/*
 * Gathers the metadata for a fixed set of table columns from a PageCache. The constructor looks up
 * each column once, by a fixed key, and wraps the result with ColumnMeta.of. Each getter then
 * returns that stored object, or null when the lookup returned null. Later changes in the cache
 * are not reflected, because nothing repeats the lookups. The class also exposes 17 fixed text
 * constants and a 17-element text list built the same way.
 */
package com.evnorex.personal.cache;

public final class TableColumns {

  public static final String TEXT_01 = unnamed.z.c("");

  public static final String TEXT_02 = unnamed.z.c("");

  public static final String TEXT_03 = unnamed.z.c("");

  public static final String TEXT_04 = unnamed.z.c("");

  public static final String TEXT_05 = unnamed.z.c("");

  public static final String TEXT_06 = unnamed.z.c("");

  public static final String TEXT_07 = unnamed.z.c("");

  public static final String TEXT_08 = unnamed.z.c("");

  public static final String TEXT_09 = unnamed.z.c("");

  public static final String TEXT_10 = unnamed.z.c("");

  public static final String TEXT_11 = unnamed.z.c("");

  public static final String TEXT_12 = unnamed.z.c("");

  public static final String TEXT_13 = unnamed.z.c("");

  public static final String TEXT_14 = unnamed.z.c("");

  public static final String TEXT_15 = unnamed.z.c("");

  public static final String TEXT_16 = unnamed.z.c("");

  public static final String TEXT_17 = unnamed.z.c("");

  public static final String[] TEXT_LIST = new String[] { unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
    unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
    unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c("") };

  /**
   * Like every column getter here, it returns null when the cache lookup for its key found
   * nothing.
   */
  public ColumnMeta getIdColumn() {
    return idColumn;
  }

  public ColumnMeta getPagesColumn() {
    return pagesColumn;
  }

  public ColumnMeta getAuthorColumn() {
    return authorColumn;
  }

  public ColumnMeta getLengthColumn() {
    return lengthColumn;
  }

  public ColumnMeta getTitleColumn() {
    return titleColumn;
  }

  public ColumnMeta getRatingColumn() {
    return ratingColumn;
  }

  public ColumnMeta getUrlColumn() {
    return urlColumn;
  }

  public ColumnMeta getSizeColumn() {
    return sizeColumn;
  }

  public ColumnMeta getDateColumn() {
    return dateColumn;
  }

  private ColumnMeta idColumn;

  public ColumnMeta getIsbnColumn() {
    return isbnColumn;
  }

  public ColumnMeta getYearColumn() {
    return yearColumn;
  }

  public ColumnMeta getLangColumn() {
    return langColumn;
  }

  public ColumnMeta getCountColumn() {
    return countColumn;
  }

  public ColumnMeta getTagsColumn() {
    return tagsColumn;
  }

  public ColumnMeta getCoverColumn() {
    return coverColumn;
  }

  public ColumnMeta getPublisherColumn() {
    return publisherColumn;
  }

  /**
   * Makes 17 lookups, one per column field. Each result goes through ColumnMeta.of, which turns a
   * null page into a null column instead of throwing.
   */
  private void initColumns(final PageCache cache) {
    authorColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    tagsColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    countColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    idColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    titleColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    yearColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    isbnColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    pagesColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    dateColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    lengthColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    publisherColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    langColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    ratingColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    coverColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    sizeColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    urlColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
    notesColumn = ColumnMeta.of(cache.findPageByKey(unnamed.z.c("")));
  }

  /**
   * The cache is only used during construction, and no reference to it is kept.
   */
  public TableColumns(final PageCache cache) {
    initColumns(cache);
  }

  private ColumnMeta authorColumn;

  private ColumnMeta tagsColumn;

  private ColumnMeta countColumn;

  private ColumnMeta titleColumn;

  private ColumnMeta yearColumn;

  private ColumnMeta isbnColumn;

  private ColumnMeta pagesColumn;

  private ColumnMeta dateColumn;

  private ColumnMeta lengthColumn;

  private ColumnMeta publisherColumn;

  private ColumnMeta langColumn;

  private ColumnMeta ratingColumn;

  private ColumnMeta coverColumn;

  private ColumnMeta sizeColumn;

  private ColumnMeta urlColumn;

  /**
   * Filled by initColumns like the other columns, but no getter returns it.
   */
  private ColumnMeta notesColumn;
}
