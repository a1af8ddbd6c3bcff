// Stand-in for the cn.cerc framework's IHandle: what the queries and services are handed.
package cn.cerc.db.core;

public interface IHandle {
}
