// Stand-in for the RxGalleryFinal library (no registry serves it): picks one image of the device's media store in a list dialog. Called members only.
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean {
    private final String originalPath;

    public ImageCropBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
