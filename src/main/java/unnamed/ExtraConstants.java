package unnamed;

public class ExtraConstants {
}
