package app.util;

import java.io.Serializable;

/**
 * Common base of the beans read from the API server's JSON.
 */
public class BaseBean implements Serializable {
}
