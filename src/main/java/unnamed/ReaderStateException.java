package unnamed;

public class ReaderStateException extends ReaderException {
    public ReaderStateException(String str) {
        super(str);
    }
}
