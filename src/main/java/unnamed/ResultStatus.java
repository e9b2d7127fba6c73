/*
 * Holds a result code and message; the getters are public while the setters are package-private,
 * so only this package fills them in.
 */
package unnamed;

public class ResultStatus {

	private int code;

	private String message;

	public int getCode() {
		return code;
	}

	void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	void setMessage(String message) {
		this.message = message;
	}
}
