package arcommon.net;

/** Stand-in for the maker's arcommon library: the line is gone. */
public class LineConnectionDisconnectException extends Exception {
}
