// Stand-in for MCP's MethodsReturnNonnullByDefault annotation.
package mcp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MethodsReturnNonnullByDefault {
}
