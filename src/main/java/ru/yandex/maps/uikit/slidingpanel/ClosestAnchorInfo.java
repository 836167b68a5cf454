/*
 * Value holder for the anchors nearest a panel position in the up, down and unspecified
 * directions. It also holds the current anchor and a distance to each neighbour. The constructor
 * ties every distance to its anchor, and the two ForDirection methods pick an anchor or distance
 * by a direction integer.
 */
package ru.yandex.maps.uikit.slidingpanel;

class ClosestAnchorInfo {
    final Anchor upAnchor;
    final Anchor downAnchor;
    final Anchor currentAnchor;
    final Anchor unspecifiedAnchor;
    final Integer distanceToUp;
    final Integer distanceToDown;
    final Integer distanceToUnspecified;

    /**
     * Parameter order differs from field order: unspecifiedAnchor comes before currentAnchor, and
     * distanceToDown before distanceToUp, so callers must pass arguments by position with care.
     */
    ClosestAnchorInfo(
            Anchor upAnchor,
            Anchor downAnchor,
            Anchor unspecifiedAnchor,
            Anchor currentAnchor,
            Integer distanceToDown,
            Integer distanceToUp,
            Integer distanceToUnspecified) {
        this.upAnchor = upAnchor;
        this.downAnchor = downAnchor;
        this.currentAnchor = currentAnchor;
        this.unspecifiedAnchor = unspecifiedAnchor;
        // A distance is kept only when its anchor exists, so a missing anchor always pairs with a
        // null distance.
        this.distanceToDown = downAnchor == null ? null : distanceToDown;
        this.distanceToUp = upAnchor == null ? null : distanceToUp;
        this.distanceToUnspecified = unspecifiedAnchor != null ? distanceToUnspecified : null;
    }

    Anchor anchorForDirection(int direction) {
        // Here direction 1 selects up and -1 selects down, the reverse of
        // Anchor.AbsoluteDirection, where UP is -1. Any other value, such as 0, selects the
        // unspecified anchor.
        if (direction == 1) {
            return upAnchor;
        } else if (direction == -1) {
            return downAnchor;
        } else return unspecifiedAnchor;
    }

    Integer distanceForDirection(int direction) {
        // Uses the same mapping as anchorForDirection, so the anchor and distance returned for one
        // direction always belong together.
        if (direction == 1) {
            return distanceToUp;
        } else if (direction == -1) {
            return distanceToDown;
        } else return distanceToUnspecified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClosestAnchorInfo that = (ClosestAnchorInfo) o;

        // Each anchor is compared null-safely through Anchor.equals, so two nulls count as equal.
        if (upAnchor != null ? !upAnchor.equals(that.upAnchor) : that.upAnchor != null) return false;
        if (downAnchor != null ? !downAnchor.equals(that.downAnchor) : that.downAnchor != null) return false;
        if (unspecifiedAnchor != null ? !unspecifiedAnchor.equals(that.unspecifiedAnchor) : that.unspecifiedAnchor != null) return false;
        if (currentAnchor != null ? !currentAnchor.equals(that.currentAnchor) : that.currentAnchor != null) return false;
        if (distanceToDown != null ? !distanceToDown.equals(that.distanceToDown) : that.distanceToDown != null)
            return false;
        return distanceToUp != null ? distanceToUp.equals(that.distanceToUp) : that.distanceToUp == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, with null counting as 0 and a factor of
        // 31 between steps.
        int result = upAnchor != null ? upAnchor.hashCode() : 0;
        result = 31 * result + (downAnchor != null ? downAnchor.hashCode() : 0);
        result = 31 * result + (unspecifiedAnchor != null ? unspecifiedAnchor.hashCode() : 0);
        result = 31 * result + (currentAnchor != null ? currentAnchor.hashCode() : 0);
        result = 31 * result + (distanceToDown != null ? distanceToDown.hashCode() : 0);
        result = 31 * result + (distanceToUp != null ? distanceToUp.hashCode() : 0);
        return result;
    }
}
