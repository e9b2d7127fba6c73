package unnamed;

public abstract class ServerKeyConfig {
    public abstract String getClientId();

    public abstract String getClientSecret();
}
