package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import stubserver.TaxServer.Request;
import stubserver.TaxServer.Response;

/**
 * Routes of the itaxer chat server (the app's chat domain is the server root + "/Itaxer/"): the 智能客服 bot
 * (echat_question and its answer pages), the tax offices and their chat (get_tax_list, create_question,
 * get_message_list, get_question_history_detail), the picture and voice upload and its files, the 税信号 accounts and
 * articles (follow, list, recommend, praise, tips, feedback, article pages) and the favourites
 * (/etax_admin/?app=api&mod=Tax&act=do_favorite|checkfavorite on the server root). Seed data in data/chat.json; the
 * sessions come from the chat login (echatUsers, kept by PageRoutes). The requests' "sig" is not checked (its salt is
 * withheld in the app).
 */
final class ChatRoutes
{
	private static final String TAX = "/Itaxer/v2/Tax/";

	/** Codes the app's handlers know: 0 ok, 10000 no data, 10121 failed, 20395 already a favourite. */
	private static final int OK = 0, NO_DATA = 10000, FAILED = 10121, ALREADY = 20395, BAD_TOKEN = 40001;

	private ChatRoutes()
	{
	}

	static void register(final TaxServer server)
	{
		server.route(TAX + "*", r -> tax(server, r, r.path.substring(TAX.length())));
		server.route("/Itaxer/jsp/upload/file_upload_for_consult.jsp", r -> upload(server, r));
		server.route("/etax_admin/", r -> favorite(server, r));
	}

	private static Response tax(TaxServer server, Request r, String name) throws Exception
	{
		switch (name)
		{
		case "echat_answer":
			return answerPage(server, r);
		case "article_page":
			return articlePage(server, r);
		case "tip_page":
			return tipPage(server, r);
		case "get_praise_count":
			return praiseCount(server, r);
		default:
			break;
		}
		if (name.startsWith("file/"))
		{
			return file(server, name.substring("file/".length()));
		}
		String userId = user(server, r);
		if (userId == null)
		{
			return Response.json(reply(BAD_TOKEN, "登录已失效，请重新登录"));
		}
		switch (name)
		{
		case "echat_question":
			return echat(server, r, userId);
		case "get_tax_list":
			return taxList(server, r);
		case "create_question":
			return createQuestion(server, r, userId);
		case "get_message_list":
			return messageList(server, userId, r.param("tax_id"));
		case "get_question_history_detail":
			return history(server, r, userId);
		case "taxchat_account_added":
			return accounts(server, userId, true);
		case "taxchat_account_list":
			return accounts(server, userId, false);
		case "add_taxchat_account":
			return follow(server, r, userId, true);
		case "cancel_taxchat_account":
			return follow(server, r, userId, false);
		case "taxchat_article_list":
			return articles(server, r);
		case "get_recommend_list":
			return recommends(server, r);
		case "feed_back":
			return feedback(server, r, userId);
		case "do_praise":
			return praise(server, r);
		case "get_tips":
			return tips(server, r);
		default:
			return new Response(404, "text/plain", ("no route: " + r.path).getBytes(StandardCharsets.UTF_8));
		}
	}

	// ---- 智能客服: step 0 categories, 1 a category's questions, 2 free questions, 3 submit to the tax office, 4 solved

	private static Response echat(TaxServer server, Request r, String userId)
	{
		String step = r.param("step");
		String categoryId = r.param("category_id");
		String content = r.param("content").trim();
		Map<String, Object> out = reply(OK, null);
		out.put("step", step);
		out.put("category_id", categoryId);
		List<Object> items = new ArrayList<Object>();
		if ("1".equals(step) || "2".equals(step))
		{
			Map<String, Object> category = find(server.list("echatCategories"), "category_id", categoryId);
			for (Map<String, Object> answer : server.list("echatAnswers"))
			{
				boolean inCategory = category == null || categoryId.equals(answer.get("category_id"));
				if (inCategory && ("1".equals(step) || matches(answer, content)))
				{
					Map<String, Object> item = new LinkedHashMap<String, Object>();
					item.put("type", "4");
					item.put("category_id", answer.get("id"));
					item.put("article_title", answer.get("title"));
					item.put("url", "/v2/Tax/echat_answer?id=" + answer.get("id"));
					items.add(item);
				}
			}
			if ("1".equals(step))
			{
				out.put("content_header", "以下是“" + (category == null ? "全部" : category.get("title"))
						+ "”的常见问题，请点击查看答案，或直接输入您的问题：");
			}
			else
			{
				lastQuestions(server).put(userId, content);
				out.put("content_header", items.isEmpty() ? "" : "为您找到以下相关问题：");
			}
		}
		else if ("3".equals(step))
		{
			String question = lastQuestions(server).remove(userId);
			if (question == null || question.isEmpty())
			{
				out.put("content_header", "您还没有提出问题。回复任意内容返回分类菜单。");
			}
			else
			{
				Map<String, Object> office = officeOf(server, r.param("city_id"));
				addMessage(server, userId, String.valueOf(office.get("tax_id")), "1", "1", question, "");
				out.put("content_header", "您的问题“" + question + "”已提交至" + office.get("tax_name")
						+ "，税务人员将尽快答复，可在“税局在线咨询”中查看。回复任意内容返回分类菜单。");
			}
		}
		else if ("4".equals(step))
		{
			Map<String, Object> answer = find(server.list("echatAnswers"), "id", content);
			if (answer == null)
			{
				out.put("welcome_content", "未找到该答案，请继续提问。");
			}
			else
			{
				Map<String, Object> solved = new LinkedHashMap<String, Object>();
				solved.put("user_id", userId);
				solved.put("answer_id", content);
				add(server.list("echatSolved"), solved);
				out.put("welcome_content", "很高兴为您解决了问题“" + answer.get("title") + "”，如有其他问题请继续提问。");
			}
		}
		else
		{
			out.put("step", "0");
			out.put("category_id", "0");
			out.put("welcome_content", server.data.get("echatWelcome"));
			out.put("content_header", "请回复数字选择咨询类别：");
			for (Map<String, Object> category : server.list("echatCategories"))
			{
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				item.put("type", "1");
				item.put("category_id", category.get("category_id"));
				item.put("content", category.get("value") + ". " + category.get("title"));
				item.put("value", category.get("value"));
				items.add(item);
			}
		}
		out.put("items", items);
		return Response.json(out);
	}

	/** Each chat user's last free question to the bot, which step 3 submits to the tax office. */
	@SuppressWarnings("unchecked")
	private static Map<String, String> lastQuestions(TaxServer server)
	{
		return (Map<String, String>) server.data.computeIfAbsent("echatLastQuestions",
				k -> new ConcurrentHashMap<String, String>());
	}

	/** An answer matches a question that holds one of its keywords, or that is part of its title. */
	private static boolean matches(Map<String, Object> answer, String question)
	{
		if (question.isEmpty())
		{
			return false;
		}
		if (String.valueOf(answer.get("title")).contains(question))
		{
			return true;
		}
		for (Object keyword : (List<?>) answer.get("keywords"))
		{
			if (question.contains(String.valueOf(keyword)))
			{
				return true;
			}
		}
		return false;
	}

	private static Response answerPage(TaxServer server, Request r)
	{
		Map<String, Object> answer = find(server.list("echatAnswers"), "id", r.param("id"));
		if (answer == null)
		{
			return Response.html("详细内容", "<p>未找到该答案</p>");
		}
		return Response.html(esc(answer.get("title")), "<p>" + esc(answer.get("answer")) + "</p>");
	}

	// ---- tax offices and their chat

	private static Response taxList(TaxServer server, Request r)
	{
		List<Object> bound = new ArrayList<Object>();
		List<Object> nearby = new ArrayList<Object>();
		for (Map<String, Object> office : server.list("taxOffices"))
		{
			Map<String, Object> item = pick(office, "tax_id", "tax_name", "is_online");
			(r.param("city_id").equals(office.get("city_id")) ? bound : nearby).add(item);
		}
		Map<String, Object> out = reply(OK, null);
		out.put("bound_items", bound);
		out.put("nearby_items", nearby);
		return Response.json(out);
	}

	/** The office the city's questions go to: its first one, else the first of all. */
	private static Map<String, Object> officeOf(TaxServer server, String cityId)
	{
		Map<String, Object> office = find(server.list("taxOffices"), "city_id", cityId);
		return office == null ? server.list("taxOffices").get(0) : office;
	}

	/**
	 * Opening the chat (empty content) gets the office's greeting without a question id; a question is kept, gets its
	 * id and the office's answer (from the answers whose keywords it holds).
	 */
	private static Response createQuestion(TaxServer server, Request r, String userId)
	{
		String taxId = r.param("tax_id");
		Map<String, Object> office = find(server.list("taxOffices"), "tax_id", taxId);
		if (office == null)
		{
			return Response.json(reply(NO_DATA, "没有该税局"));
		}
		String content = r.param("content").trim();
		Map<String, Object> out = reply(OK, null);
		out.put("user_id", userId);
		out.put("tax_id", taxId);
		out.put("ctime", String.valueOf(now()));
		if (content.isEmpty())
		{
			out.put("question_id", "");
			out.put("content", "您好，这里是" + office.get("tax_name") + "在线咨询，请输入您的问题。");
			return Response.json(out);
		}
		Map<String, Object> question = addMessage(server, userId, taxId, "1", "1", content, "");
		String answer = String.valueOf(server.data.get("officeReplyUnknown"));
		for (Map<String, Object> known : server.list("echatAnswers"))
		{
			if (matches(known, content))
			{
				answer = "您好，关于“" + known.get("title") + "”：" + known.get("answer");
				break;
			}
		}
		addMessage(server, userId, taxId, "0", "1", answer, "");
		out.put("question_id", question.get("message_id"));
		out.put("content", content);
		return Response.json(out);
	}

	private static Map<String, Object> addMessage(TaxServer server, String userId, String taxId, String isQuestion,
			String type, String content, String voiceTime)
	{
		List<Map<String, Object>> messages = server.list("chatMessages");
		Map<String, Object> piece = new LinkedHashMap<String, Object>();
		piece.put("content", content);
		piece.put("type", type);
		piece.put("voice_time", voiceTime);
		List<Object> contentList = new ArrayList<Object>();
		contentList.add(piece);
		Map<String, Object> message = new LinkedHashMap<String, Object>();
		message.put("user_id", userId);
		message.put("tax_id", taxId);
		message.put("is_question", isQuestion);
		message.put("ctime", now());
		message.put("content_list", contentList);
		synchronized (messages)
		{
			message.put("message_id", "M" + (messages.size() + 1));
			messages.add(message);
		}
		return message;
	}

	private static List<Map<String, Object>> conversation(TaxServer server, String userId, String taxId)
	{
		List<Map<String, Object>> messages = server.list("chatMessages");
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		synchronized (messages)
		{
			for (Map<String, Object> message : messages)
			{
				if (userId.equals(message.get("user_id")) && taxId.equals(message.get("tax_id")))
				{
					out.add(pick(message, "message_id", "is_question", "ctime", "user_id", "content_list"));
				}
			}
		}
		return out;
	}

	private static Response messageList(TaxServer server, String userId, String taxId)
	{
		Map<String, Object> out = reply(OK, null);
		out.put("items", conversation(server, userId, taxId));
		return Response.json(out);
	}

	/** One consultation (session_id: the tax office's id) page by page, oldest first; none at all is "no data". */
	private static Response history(TaxServer server, Request r, String userId)
	{
		List<Map<String, Object>> all = conversation(server, userId, r.param("session_id"));
		if (all.isEmpty())
		{
			return Response.json(reply(NO_DATA, "没有咨询记录"));
		}
		Map<String, Object> out = reply(OK, null);
		out.put("items", page(all, r));
		return Response.json(out);
	}

	// ---- the upload of pictures and voice notes, and its files

	private static Response upload(TaxServer server, Request r)
	{
		Map<String, byte[]> parts = multipart(r);
		String userId = user(server, text(parts, "access_token"), text(parts, "user_id"));
		byte[] file = parts.get("file");
		if (userId == null || file == null || file.length == 0)
		{
			return Response.json(reply(FAILED, "上传失败"));
		}
		String fileType = text(parts, "file_type");
		List<Map<String, Object>> uploads = server.list("chatUploads");
		String name;
		synchronized (uploads)
		{
			name = "F" + (uploads.size() + 1) + ("2".equals(fileType) ? ".amr" : ".jpg");
			Map<String, Object> upload = new LinkedHashMap<String, Object>();
			upload.put("name", name);
			upload.put("user_id", userId);
			upload.put("bytes", file);
			uploads.add(upload);
		}
		String path = "/v2/Tax/file/" + name;
		// in the tax office chat (category 2) the file is a message of the consultation: a picture (2) or voice (3)
		if ("2".equals(text(parts, "category")))
		{
			addMessage(server, userId, text(parts, "tax_id"), "1", "2".equals(fileType) ? "3" : "2", path,
					text(parts, "voice_time"));
		}
		Map<String, Object> out = reply(OK, null);
		out.put("url", path);
		return Response.json(out);
	}

	private static Response file(TaxServer server, String name)
	{
		List<Map<String, Object>> uploads = server.list("chatUploads");
		synchronized (uploads)
		{
			for (Map<String, Object> upload : uploads)
			{
				if (name.equals(upload.get("name")))
				{
					return new Response(200, name.endsWith(".amr") ? "audio/amr" : "image/jpeg",
							(byte[]) upload.get("bytes"));
				}
			}
		}
		return new Response(404, "text/plain", ("no file: " + name).getBytes(StandardCharsets.UTF_8));
	}

	private static Map<String, byte[]> multipart(Request r)
	{
		Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
		String type = r.contentType == null ? "" : r.contentType;
		int at = type.indexOf("boundary=");
		if (at < 0)
		{
			return parts;
		}
		String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split(Pattern.quote(boundary)))
		{
			int split = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (split < 0 || name < 0 || name > split)
			{
				continue;
			}
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n"))
			{
				content = content.substring(0, content.length() - 2);
			}
			parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
					content.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	private static String text(Map<String, byte[]> parts, String name)
	{
		byte[] value = parts.get(name);
		return value == null ? "" : new String(value, StandardCharsets.UTF_8);
	}

	// ---- 税信号 accounts

	private static Response accounts(TaxServer server, String userId, boolean followedOnly)
	{
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> account : server.list("taxchatAccounts"))
		{
			Object id = account.get("taxchat_id");
			Map<String, Object> follow = followOf(server, userId, id);
			if (followedOnly && follow == null)
			{
				continue;
			}
			Map<String, Object> item = pick(account, "taxchat_id", "taxchat_name", "icon", "first_letter");
			item.put("isadded", follow == null ? 0 : 1);
			Map<String, Object> latest = null;
			int unread = 0;
			for (Map<String, Object> article : server.list("taxchatArticles"))
			{
				if (id.equals(article.get("taxchat_id")))
				{
					if (latest == null || seconds(article) > seconds(latest))
					{
						latest = article;
					}
					if (follow != null && seconds(article) > ((Number) follow.get("since")).longValue())
					{
						unread++;
					}
				}
			}
			item.put("unread_count", unread);
			item.put("title", latest == null ? "" : latest.get("title"));
			item.put("publish_time", latest == null ? null : String.valueOf(seconds(latest)));
			items.add(item);
		}
		Map<String, Object> out = reply(OK, null);
		out.put("items", items);
		return Response.json(out);
	}

	private static Map<String, Object> followOf(TaxServer server, String userId, Object taxchatId)
	{
		List<Map<String, Object>> follows = server.list("taxchatFollows");
		synchronized (follows)
		{
			for (Map<String, Object> follow : follows)
			{
				if (userId.equals(follow.get("user_id")) && taxchatId.equals(follow.get("taxchat_id")))
				{
					return follow;
				}
			}
		}
		return null;
	}

	private static Response follow(TaxServer server, Request r, String userId, boolean add)
	{
		String id = r.param("taxchat_id");
		if (find(server.list("taxchatAccounts"), "taxchat_id", id) == null)
		{
			return Response.json(reply(NO_DATA, "没有该税信号"));
		}
		List<Map<String, Object>> follows = server.list("taxchatFollows");
		synchronized (follows)
		{
			Map<String, Object> follow = followOf(server, userId, id);
			if (add && follow == null)
			{
				follow = new LinkedHashMap<String, Object>();
				follow.put("user_id", userId);
				follow.put("taxchat_id", id);
				follow.put("since", now());
				follows.add(follow);
			}
			else if (!add && follow != null)
			{
				follows.remove(follow);
			}
		}
		return Response.json(reply(OK, null));
	}

	// ---- articles, categories, recommendations

	/**
	 * One page of an account's articles in a category (0: all; a category also holds its sub-categories' articles),
	 * newest first, with the category's sub-categories (the tabs) and the feedback categories.
	 */
	private static Response articles(TaxServer server, Request r)
	{
		String taxchatId = r.param("taxchat_id");
		if (find(server.list("taxchatAccounts"), "taxchat_id", taxchatId) == null)
		{
			return Response.json(reply(NO_DATA, "没有该税信号"));
		}
		String categoryId = r.param("category_id").isEmpty() ? "0" : r.param("category_id");
		List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> category : server.list("taxchatCategories"))
		{
			if (taxchatId.equals(category.get("taxchat_id")) && categoryId.equals(category.get("parent")))
			{
				categories.add(pick(category, "id", "title"));
			}
		}
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> article : newestFirst(server.list("taxchatArticles")))
		{
			Map<String, Object> category = find(server.list("taxchatCategories"), "id", article.get("category_id"));
			boolean inCategory = "0".equals(categoryId) || categoryId.equals(article.get("category_id"))
					|| (category != null && categoryId.equals(category.get("parent")));
			if (taxchatId.equals(article.get("taxchat_id")) && inCategory)
			{
				Map<String, Object> item = pick(article, "article_id", "title", "content", "ctime", "praise_count",
						"img_url");
				item.put("url", "/v2/Tax/article_page?article_id=" + article.get("article_id"));
				item.put("category_name", category == null ? "" : category.get("title"));
				all.add(item);
			}
		}
		Map<String, Object> out = reply(OK, null);
		out.put("category_id", number(categoryId));
		out.put("items", page(all, r));
		out.put("taxchat_category", categories);
		out.put("opinion_category", server.list("taxchatOpinionCategories"));
		return Response.json(out);
	}

	private static Response recommends(TaxServer server, Request r)
	{
		String taxchatId = r.param("taxchat_id");
		if (find(server.list("taxchatAccounts"), "taxchat_id", taxchatId) == null)
		{
			return Response.json(reply(NO_DATA, "没有该税信号"));
		}
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> recommend : newestFirst(server.list("taxchatRecommends")))
		{
			if (taxchatId.equals(recommend.get("taxchat_id")))
			{
				Map<String, Object> item = pick(recommend, "article_id", "img_url", "title", "content", "ctime");
				List<Object> linked = new ArrayList<Object>();
				for (Object id : (List<?>) recommend.getOrDefault("articles", Collections.emptyList()))
				{
					Map<String, Object> article = find(server.list("taxchatArticles"), "article_id", id);
					if (article != null)
					{
						Map<String, Object> link = new LinkedHashMap<String, Object>();
						link.put("article_id", id);
						link.put("article_title", article.get("title"));
						link.put("article_url", "/v2/Tax/article_page?article_id=" + id);
						linked.add(link);
					}
				}
				// a topic that links no articles is sent without the key
				if (recommend.containsKey("articles"))
				{
					item.put("articles", linked);
				}
				all.add(item);
			}
		}
		Map<String, Object> out = reply(OK, null);
		out.put("items", page(all, r));
		return Response.json(out);
	}

	private static Response articlePage(TaxServer server, Request r)
	{
		Map<String, Object> article = find(server.list("taxchatArticles"), "article_id", r.param("article_id"));
		if (article == null)
		{
			return Response.html("文章", "<p>文章不存在</p>");
		}
		return Response.html(esc(article.get("title")), "<p>" + esc(article.get("body")) + "</p>");
	}

	private static Response feedback(TaxServer server, Request r, String userId)
	{
		if (find(server.list("taxchatAccounts"), "taxchat_id", r.param("taxchat_id")) == null)
		{
			return Response.json(reply(NO_DATA, "没有该税信号"));
		}
		if (r.param("content").trim().isEmpty())
		{
			return Response.json(reply(FAILED, "私信内容不能为空"));
		}
		Map<String, Object> message = new LinkedHashMap<String, Object>();
		message.put("user_id", userId);
		message.put("taxchat_id", r.param("taxchat_id"));
		message.put("category_id", r.param("category_id"));
		message.put("content", r.param("content"));
		message.put("ctime", now());
		add(server.list("taxchatFeedback"), message);
		return Response.json(reply(OK, null));
	}

	// ---- praise, tips, favourites

	private static Response praise(TaxServer server, Request r)
	{
		Map<String, Object> article = find(server.list("taxchatArticles"), "article_id", r.param("article_id"));
		if (article == null)
		{
			return Response.json(reply(FAILED, "点赞失败"));
		}
		int count;
		synchronized (article)
		{
			count = Integer.parseInt(String.valueOf(article.get("praise_count"))) + 1;
			article.put("praise_count", String.valueOf(count));
		}
		Map<String, Object> out = reply(OK, null);
		out.put("doparise", count);
		return Response.json(out);
	}

	private static Response praiseCount(TaxServer server, Request r)
	{
		Map<String, Object> article = find(server.list("taxchatArticles"), "article_id", r.param("article_id"));
		if (article == null)
		{
			return Response.json(reply(NO_DATA, "文章不存在"));
		}
		Map<String, Object> out = reply(OK, null);
		out.put("count", Integer.parseInt(String.valueOf(article.get("praise_count"))));
		return Response.json(out);
	}

	private static Response tips(TaxServer server, Request r)
	{
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> tip : server.list("taxchatTips"))
		{
			if (r.param("article_id").equals(tip.get("article_id")))
			{
				Map<String, Object> item = pick(tip, "article_id", "title");
				item.put("url", "/v2/Tax/tip_page?id=" + tip.get("id"));
				items.add(item);
			}
		}
		Map<String, Object> out = reply(OK, null);
		out.put("items", items);
		return Response.json(out);
	}

	private static Response tipPage(TaxServer server, Request r)
	{
		Map<String, Object> tip = find(server.list("taxchatTips"), "id", r.param("id"));
		if (tip == null)
		{
			return Response.html("实操技巧", "<p>未找到该技巧</p>");
		}
		return Response.html(esc(tip.get("title")), "<p>" + esc(tip.get("body")) + "</p>");
	}

	/** act=do_favorite keeps the article as the user's favourite (once); act=checkfavorite tells whether it is one. */
	private static Response favorite(TaxServer server, Request r)
	{
		String userId = user(server, r);
		String articleId = r.param("article_id");
		if (userId == null || articleId.isEmpty())
		{
			return Response.json(reply(FAILED, "收藏失败"));
		}
		List<Map<String, Object>> favorites = server.list("taxchatFavorites");
		synchronized (favorites)
		{
			Map<String, Object> favorite = null;
			for (Map<String, Object> f : favorites)
			{
				if (userId.equals(f.get("user_id")) && articleId.equals(f.get("article_id")))
				{
					favorite = f;
				}
			}
			if ("checkfavorite".equals(r.param("act")))
			{
				Map<String, Object> out = reply(OK, null);
				out.put("favorite", favorite == null ? 0 : 1);
				return Response.json(out);
			}
			if (!"do_favorite".equals(r.param("act")))
			{
				return Response.json(reply(FAILED, "未知操作"));
			}
			if (favorite != null)
			{
				return Response.json(reply(ALREADY, "已收藏过"));
			}
			favorite = new LinkedHashMap<String, Object>();
			favorite.put("user_id", userId);
			favorite.put("article_id", articleId);
			favorite.put("title", r.param("title"));
			favorite.put("url", r.param("url"));
			favorite.put("publisher", r.param("publisher"));
			favorite.put("province", r.param("province"));
			favorites.add(favorite);
		}
		return Response.json(reply(OK, null));
	}

	// ---- helpers

	/** The chat user whose session the request's access_token (and user_id, where sent) names, or null. */
	private static String user(TaxServer server, Request r)
	{
		return user(server, r.param("access_token"), r.param("user_id"));
	}

	private static String user(TaxServer server, String token, String userId)
	{
		if (token.isEmpty())
		{
			return null;
		}
		List<Map<String, Object>> sessions = server.list("echatUsers");
		synchronized (sessions)
		{
			for (Map<String, Object> session : sessions)
			{
				if (token.equals(session.get("access_token"))
						&& (userId.isEmpty() || userId.equals(session.get("user_id"))))
				{
					return String.valueOf(session.get("user_id"));
				}
			}
		}
		return null;
	}

	private static <T> List<T> page(List<T> all, Request r)
	{
		int size = parse(r.param("pagesize"), 10);
		int number = parse(r.param("pagenumber"), 1);
		int from = Math.max(0, (number - 1) * size);
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from,
				Math.min(all.size(), from + size)));
	}

	private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records)
	{
		List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(records);
		Collections.sort(sorted, (a, b) -> Long.compare(seconds(b), seconds(a)));
		return sorted;
	}

	private static long seconds(Map<String, Object> record)
	{
		return ((Number) record.get("ctime")).longValue();
	}

	private static long now()
	{
		return System.currentTimeMillis() / 1000;
	}

	private static int parse(String text, int fallback)
	{
		try
		{
			return Integer.parseInt(text);
		}
		catch (NumberFormatException e)
		{
			return fallback;
		}
	}

	private static Object number(String text)
	{
		try
		{
			return Long.parseLong(text);
		}
		catch (NumberFormatException e)
		{
			return text;
		}
	}

	private static Map<String, Object> reply(int code, String message)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("code", code);
		if (message != null)
		{
			out.put("message", message);
		}
		return out;
	}

	private static Map<String, Object> find(List<Map<String, Object>> records, String key, Object value)
	{
		synchronized (records)
		{
			for (Map<String, Object> record : records)
			{
				if (value != null && value.equals(record.get(key)))
				{
					return record;
				}
			}
		}
		return null;
	}

	private static void add(List<Map<String, Object>> records, Map<String, Object> record)
	{
		synchronized (records)
		{
			records.add(record);
		}
	}

	private static Map<String, Object> pick(Map<String, Object> record, String... keys)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String key : keys)
		{
			out.put(key, record.get(key));
		}
		return out;
	}

	private static String esc(Object text)
	{
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
