/*
 * Spreads ten positional views into named fields by kind: kinds 4 and 1 each have their own
 * mapping, and every other kind takes the kind-2 mapping. Fields of the other kinds stay null, so
 * a reader must check kind before using them.
 */
package layout;

/**
 * ReferStats' view bindings by position: kind 2 is the screen, kind 4 its promo card (held in the
 * screen's card field, also read as promoCard); kind 1 is Milestone's screen.
 */
public final class ContainerMainBinding {
    public final int kind;
    public final Object root;
    public final Object primaryButton;
    public final Object secondaryButton;
    // kind 2
    public Object referIdInput, headerBar, createReferCard, joinCard, card, promoCard, recycler, referList, emptyText, totalJoinText;
    // kind 4
    public Object cardView, cardLayout, badgeText, heroText, codeText, subText, labelText, noteText;
    // kind 1
    public Object addButton, backButton, image, loadingIndicator, table, titleText, amountText, stateText, messageText;

    public ContainerMainBinding(Object root, Object primaryButton, Object secondaryButton, Object c, Object d, Object e,
            Object f, Object g, Object h, Object i, Object j, int kind) {
        this.kind = kind;
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        if (kind == 4) {
            this.cardView = c;
            this.cardLayout = d;
            this.badgeText = e;
            this.heroText = f;
            this.codeText = g;
            this.subText = h;
            this.labelText = i;
            this.noteText = j;
        } else if (kind == 1) {
            // Kind 1 also names its two buttons addButton and backButton; these are the same
            // objects as primaryButton and secondaryButton.
            this.addButton = primaryButton;
            this.backButton = secondaryButton;
            this.headerBar = c;
            this.image = d;
            this.loadingIndicator = e;
            this.table = f;
            this.titleText = g;
            this.amountText = h;
            this.stateText = i;
            this.messageText = j;
        } else {
            this.referIdInput = c;
            this.headerBar = d;
            this.createReferCard = e;
            this.joinCard = f;
            // card and promoCard hold one object, as do recycler and referList, so either name
            // reads the same view.
            this.card = this.promoCard = g;
            this.recycler = this.referList = h;
            this.emptyText = i;
            this.totalJoinText = j;
        }
    }
}
