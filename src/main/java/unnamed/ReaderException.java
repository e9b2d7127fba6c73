package unnamed;

public class ReaderException extends RuntimeException {
    public ReaderException(String str) {
        super(str);
    }
}
