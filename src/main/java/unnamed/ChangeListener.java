package unnamed;

public interface ChangeListener {

    void onChanged(boolean success);
}
