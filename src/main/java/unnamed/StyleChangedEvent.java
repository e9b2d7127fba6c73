package unnamed;

import defPackage.PageStyle;

public final class StyleChangedEvent {
    private PageStyle style;

    public StyleChangedEvent(PageStyle style) {
        this.style = style;
    }

    public final PageStyle getStyle() {
        return this.style;
    }
}
