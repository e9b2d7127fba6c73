package unnamed;

import javax.security.auth.x500.X500Principal;

final class X500NameParser {

    private final String name;

    X500NameParser(X500Principal principal) {
        this.name = principal.getName(X500Principal.RFC2253);
    }

    public String getValue(String attributeType) {
        int pos = 0;
        int length = this.name.length();
        while (pos < length) {
            int equals = this.name.indexOf('=', pos);
            if (equals < 0) {
                return null;
            }
            String type = this.name.substring(pos, equals).trim();
            StringBuilder value = new StringBuilder();
            boolean quoted = false;
            int i = equals + 1;
            for (; i < length; i++) {
                char c = this.name.charAt(i);
                if (c == '\\' && i + 1 < length) {
                    value.append(this.name.charAt(++i));
                } else if (c == '"') {
                    quoted = !quoted;
                } else if ((c == ',' || c == '+' || c == ';') && !quoted) {
                    break;
                } else {
                    value.append(c);
                }
            }
            if (type.equalsIgnoreCase(attributeType)) {
                return value.toString().trim();
            }
            pos = i + 1;
        }
        return null;
    }
}
