/*
 * Plain holder of one category's id, name and image file name. FronCatAdapter appends the image
 * name to setupAPP.imgmovie and sends the id to acGen. Unset fields read as 0 or null.
 */
package net.jalmerex.jalmerexItem;

/**
 * One tile of the home screen's category row.
 */
public class ItemListCategory {
    private int categoryId;
    private String categoryName, categoryImage;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }
}
