package unnamed;

public final class ConfigTable extends FlatTable {
    public boolean isActive() {
        int offset = offset(4);
        return (offset != 0) && (buffer.get(offset + this.position) != 0);
    }

    public int getCount() {
        int offset = offset(6);
        return offset != 0 ? buffer.getInt(offset + this.position) : 0;
    }

    public int getIndex() {
        int offset = offset(8);
        return offset != 0 ? buffer.getInt(offset + this.position) : 0;
    }

    public boolean isVisible() {
        int offset = offset(10);
        return (offset != 0) && (buffer.get(offset + this.position) != 0);
    }

    public boolean isLocked() {
        int offset = offset(12);
        return (offset != 0) && (buffer.get(offset + this.position) != 0);
    }

    public boolean isRepeat() {
        int offset = offset(14);
        return (offset != 0) && (buffer.get(offset + this.position) != 0);
    }
}
