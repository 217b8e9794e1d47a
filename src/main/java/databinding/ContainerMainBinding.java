package databinding;

/**
 * A positional binding of a root and ten views, built by two screens that read the positions
 * under their own names: ContainerMain (appBar ... toolbar) and IdImagesFragment (backButton ...
 * backImageText).
 */
public final class ContainerMainBinding {
    public final Object root;
    public final Object appBar, bottomAppBar, fab, badgeIcon, frameLayout, appLogo, profileLayout, bottomNavigation, badgeView, toolbar;
    public final Object backButton, frontImageLayout, backImageLayout, submitLayout, frontImage, backImage, loadingIndicator, progressBar,
            frontImageText, backImageText;

    public ContainerMainBinding(Object root, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j) {
        this.root = root;
        this.appBar = this.backButton = a;
        this.bottomAppBar = this.frontImageLayout = b;
        this.fab = this.backImageLayout = c;
        this.badgeIcon = this.submitLayout = d;
        this.frameLayout = this.frontImage = e;
        this.appLogo = this.backImage = f;
        this.profileLayout = this.loadingIndicator = g;
        this.bottomNavigation = this.progressBar = h;
        this.badgeView = this.frontImageText = i;
        this.toolbar = this.backImageText = j;
    }
}
