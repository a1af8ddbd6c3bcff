-- The tables that this library reads and writes; safe to load again.
create table if not exists OurInfo (
    UID_ bigint auto_increment primary key,
    CorpNo_ varchar(10) not null
);

create table if not exists brarinor_user_info (
    UID_ bigint auto_increment primary key,
    Code_ varchar(30) not null,
    Name_ varchar(50),
    Mobile_ varchar(20),
    true_name_ varchar(50),
    id_card_ varchar(20),
    birthday_ date,
    gender_ int default 0
);

create table if not exists brarinor_user_bean (
    UID_ bigint auto_increment primary key,
    user_code_ varchar(30) not null,
    shop_no_ varchar(10) not null,
    channel_ varchar(30),
    bean_sn_ varchar(30),
    category_ int,
    num_ decimal(18,4),
    create_user_ varchar(30),
    create_time_ datetime,
    modify_user_ varchar(30),
    modify_time_ datetime
);

create table if not exists brarinor_user_collect (
    UID_ bigint auto_increment primary key,
    user_code_ varchar(30) not null,
    shop_no_ varchar(10) not null,
    integral_income_ decimal(18,4) default 0,
    integral_expend_ decimal(18,4) default 0,
    integral_balance_ decimal(18,4) default 0,
    beans_income_ decimal(18,4) default 0,
    beans_expend_ decimal(18,4) default 0,
    beans_balance_ decimal(18,4) default 0,
    create_user_ varchar(30),
    create_time_ datetime,
    modify_user_ varchar(30),
    modify_time_ datetime
);

create table if not exists brarinor_user_integral (
    UID_ bigint auto_increment primary key,
    user_code_ varchar(30) not null,
    shop_no_ varchar(10) not null,
    order_sn_ varchar(30),
    category_ int,
    integral_ decimal(18,4),
    remark_ varchar(100),
    create_user_ varchar(30),
    create_time_ datetime,
    modify_user_ varchar(30),
    modify_time_ datetime
);

create table if not exists t_push_history (
    UID_ bigint auto_increment primary key,
    context_ text
);
