// Stand-in for the cn.cerc framework's ISession: the caller's session, handed through as it is.
package cn.cerc.core;

public interface ISession {
}
