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

  private void initColumns(final PageCache cache) {
    authorColumn = cache.findPageByKey(unnamed.z.c(""));
    tagsColumn = cache.findPageByKey(unnamed.z.c(""));
    countColumn = cache.findPageByKey(unnamed.z.c(""));
    idColumn = cache.findPageByKey(unnamed.z.c(""));
    titleColumn = cache.findPageByKey(unnamed.z.c(""));
    yearColumn = cache.findPageByKey(unnamed.z.c(""));
    isbnColumn = cache.findPageByKey(unnamed.z.c(""));
    pagesColumn = cache.findPageByKey(unnamed.z.c(""));
    dateColumn = cache.findPageByKey(unnamed.z.c(""));
    lengthColumn = cache.findPageByKey(unnamed.z.c(""));
    publisherColumn = cache.findPageByKey(unnamed.z.c(""));
    langColumn = cache.findPageByKey(unnamed.z.c(""));
    ratingColumn = cache.findPageByKey(unnamed.z.c(""));
    coverColumn = cache.findPageByKey(unnamed.z.c(""));
    sizeColumn = cache.findPageByKey(unnamed.z.c(""));
    urlColumn = cache.findPageByKey(unnamed.z.c(""));
    notesColumn = cache.findPageByKey(unnamed.z.c(""));
  }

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

  private ColumnMeta notesColumn;
}
